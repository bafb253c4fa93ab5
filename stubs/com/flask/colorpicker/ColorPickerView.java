// Replacement for the colour picker's view (not served): a grid of `density` colour swatches in hue
// steps; a touch selects the swatch under it and tells the colour-changed listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER }

    public final List<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public WHEEL_TYPE type = WHEEL_TYPE.FLOWER;
    public int[] colors;
    public int columns;
    public int selected;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        setDensity(10);
        selected = colors[0];
    }

    // density is the number of swatches; their hues are spread evenly round the colour wheel.
    public void setDensity(int density) {
        // Here density is the swatch count, unlike the library, where it sets how dense the
        // wheel's dots are.
        colors = new int[density];
        for (int i = 0; i < density; i++)
            colors[i] = Color.HSVToColor(new float[]{360f * i / density, 1f, 1f});
        columns = (int) Math.ceil(Math.sqrt(density));
        requestLayout();
        invalidate();
    }

    public void setInitialColor(int color) {
        selected = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selected;
    }

    public int rows() {
        return (colors.length + columns - 1) / columns;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? Math.round(300 * getResources().getDisplayMetrics().density) : MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(width * rows() / columns, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The wheel type is never read: this stub always draws a grid of fully saturated hues,
        // outlining the selected one in white, where the library draws a colour wheel shaped by
        // the type.
        float w = getWidth() / (float) columns, h = getHeight() / (float) rows();
        for (int i = 0; i < colors.length; i++) {
            float x = i % columns * w, y = i / columns * h;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(x, y, x + w, y + h, paint);
            if (colors[i] == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(Math.min(w, h) / 10);
                paint.setColor(Color.WHITE);
                canvas.drawRect(x, y, x + w, y + h, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0 || getHeight() == 0)
            return true;
        int column = (int) (event.getX() * columns / getWidth());
        int row = (int) (event.getY() * rows() / getHeight());
        int i = row * columns + column;
        if (column < 0 || column >= columns || row < 0 || i >= colors.length)
            return true;
        selected = colors[i];
        invalidate();
        for (OnColorChangedListener listener : colorChangedListeners)
            listener.onColorChanged(selected);
        return true;
    }
}
