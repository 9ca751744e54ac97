// Stand-in for Material Chip.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * Extends CheckBox, while Material's extends AppCompatCheckBox.
 */
public class Chip extends CheckBox {
    // The chip drawable.
    public Drawable e;

    public Chip(Context context) {
        super(context);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
