/*
 * Builds one square swatch per string of the palette_colors array, in order, so child i always
 * stands for colors[i]. A tap marks that swatch and reports its string. setSelectedColor only
 * changes the borders and never calls the listener, so a host can mirror a colour reported by the
 * page without echoing it back as an event.
 */
package com.eltavik.richeditor.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.eltavik.richeditor.R;

/**
 * A row of colour swatches from the palette_colors array; a tap selects one (shown with a dark
 * border) and tells the listener its colour as "#rrggbb".
 */
public class ColorPaletteView extends LinearLayout {
    private final String[] colors;
    private final int border;
    private OnColorChangeListener listener;

    public ColorPaletteView(Context context) {
        this(context, null);
    }

    public ColorPaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        colors = getResources().getStringArray(R.array.palette_colors);
        // Swatches are 28dp squares with a right gap of a quarter of that. At density 2 this gives
        // 56 pixels, a 14-pixel margin and a 6-pixel selected border.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, getResources().getDisplayMetrics());
        border = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        for (final String color : colors) {
            View swatch = new View(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 4;
            swatch.setLayoutParams(params);
            GradientDrawable background = new GradientDrawable();
            // Color.parseColor throws on a string it can't read, so every array entry must be a
            // colour it accepts, such as "#rrggbb".
            background.setColor(Color.parseColor(color));
            swatch.setBackground(background);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped swatch is marked before the listener hears about it, so the
                    // palette already shows the choice.
                    setSelectedColor(color);
                    if (listener != null) {
                        listener.onColorChange(color);
                    }
                }
            });
            addView(swatch);
        }
        // Starts with every swatch in the thin light-grey border, since null matches no colour.
        setSelectedColor(null);
    }

    /**
     * Marks the swatch of that colour, if the palette holds it; any other value marks none.
     */
    public void setSelectedColor(String color) {
        for (int i = 0; i < getChildCount(); i++) {
            // The comparison ignores case, so "#FF0000" matches "#ff0000"; a null colour matches
            // nothing.
            boolean selected = colors[i].equalsIgnoreCase(color);
            ((GradientDrawable) getChildAt(i).getBackground())
                    .setStroke(selected ? border : 1, selected ? Color.DKGRAY : Color.LTGRAY);
        }
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public interface OnColorChangeListener {
        void onColorChange(String color);
    }
}
