/*
 * Static helpers that finish label text in a caller's builder, tint text views, and make plain
 * filled backgrounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Holds only static members: text and button styling. */
public final class TextFormat {
    private TextFormat() {
    }

    /**
     * Returns the builder's whole content, including earlier appends. For example, a builder
     * holding "Total: " with 500 and " TZS" gives "Total: 500 TZS".
     */
    public static String appendAndGet(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The builder keeps the appended value, so reusing it makes the next text build on this one.
     */
    public static void appendAndSetText(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        view.setText(builder.toString());
    }

    // Sets the typeface and style and tints the background with the colour.
    public static void applyStyle(TextView view, Typeface typeface, int style, int color) {
        view.setTypeface(typeface, style);
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    public static void applyTextStyle(TextView view, Typeface typeface, int style, int color) {
        applyStyle(view, typeface, style, color);
    }

    /**
     * Only the fill colour is set; the shape stays at GradientDrawable's default rectangle, with
     * no corners or stroke.
     */
    public static GradientDrawable createColorDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    public static GradientDrawable filledDrawable(int color) {
        return createColorDrawable(color);
    }
}
