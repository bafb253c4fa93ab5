// Replacement for the colour picker's dialog builder (not served): the dialog builder, the initial
// colours (slot 0 is the one shown selected) and the picker view.
package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {
    public final AlertDialog.Builder builder;
    public final Integer[] initialColor = new Integer[5];
    public final ColorPickerView colorPickerView;

    public ColorPickerDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
        colorPickerView.type = type;
        return this;
    }

    public AlertDialog build() {
        if (initialColor[0] != null)
            colorPickerView.setInitialColor(initialColor[0]);
        builder.setView(colorPickerView);
        return builder.create();
    }
}
