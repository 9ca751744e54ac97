// Stand-in for Material TextInputLayout.
package com.google.android.material.textfield;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    // The frame that holds the edit text.
    public final FrameLayout d;
    public Drawable errorIconDrawable;
    public boolean endIconVisible;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        d = new FrameLayout(context);
        super.addView(d, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only stores the drawable; Material's shows it on the error icon.
     */
    public void setErrorIconDrawable(Drawable drawable) {
        errorIconDrawable = drawable;
    }

    /**
     * Only stores the flag; Material's shows or hides the end icon.
     */
    public void setEndIconVisible(boolean visible) {
        endIconVisible = visible;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Children from XML (the edit text) go into the frame.
        if (d != null && child instanceof EditText) {
            d.addView(child, new FrameLayout.LayoutParams(params.width, params.height));
        } else {
            super.addView(child, index, params);
        }
    }
}
