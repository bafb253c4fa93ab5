// Replacement for the colour picker's positive button (not served): hands the picked colour on.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class ColorPickerPositiveListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialogBuilder pickerBuilder;
    public final ColorPickerClickListener listener;

    public ColorPickerPositiveListener(ColorPickerDialogBuilder pickerBuilder, ColorPickerClickListener listener) {
        this.pickerBuilder = pickerBuilder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int color = pickerBuilder.colorPickerView.getSelectedColor();
        pickerBuilder.initialColor[0] = color;
        listener.onClick(dialog, color, pickerBuilder.initialColor);
    }
}
