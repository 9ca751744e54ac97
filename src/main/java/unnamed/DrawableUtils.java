/*
 * Most methods are extra names that forward unchanged to one core helper, so changing a core
 * helper changes every alias with it. The core helpers build a filled drawable, style a button,
 * start a screen, extend caller-owned StringBuilders, and throw on a bad cast. Builders are
 * appended to in place and never copied, so text already in a reused builder stays at its front.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

/** Small helpers the screens share: filled backgrounds, button styling, text building, launching. */
public final class DrawableUtils {
    /**
     * Static helpers only; nothing creates an instance.
     */
    private DrawableUtils() {
    }

    /** A rectangle filled with one color; callers set corners and strokes themselves. */
    public static GradientDrawable solid(int color) {
        // A new drawable on each call, so a caller can change corners or strokes without touching
        // another view's background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /**
     * These eleven names all return solid(color) as it is; none sets a corner radius, so any
     * rounding is up to the caller.
     */
    public static GradientDrawable createBackground(int color) { return solid(color); }
    public static GradientDrawable colored(int color) { return solid(color); }
    public static GradientDrawable solidColor(int color) { return solid(color); }
    public static GradientDrawable solidDrawable(int color) { return solid(color); }
    public static GradientDrawable solidBackground(int color) { return solid(color); }
    public static GradientDrawable createSolidDrawable(int color) { return solid(color); }
    public static GradientDrawable createShape(int color) { return solid(color); }
    public static GradientDrawable createRoundedDrawable(int color) { return solid(color); }
    public static GradientDrawable roundedRect(int color) { return solid(color); }
    public static GradientDrawable filled(int color) { return solid(color); }
    public static GradientDrawable filledDrawable(int color) { return solid(color); }

    /** The text takes the typeface and style, the button background the color as its tint. */
    public static void styleButton(TextView button, Typeface typeface, int style, int color) {
        button.setTypeface(typeface, style);
        // A single-state tint list, so pressed and disabled states show the same color.
        button.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * Four more names for styleButton with the same argument order.
     */
    public static void applyStyle(TextView button, Typeface typeface, int style, int color) { styleButton(button, typeface, style, color); }
    public static void applyTextStyle(TextView button, Typeface typeface, int style, int color) { styleButton(button, typeface, style, color); }
    public static void applyTypeface(TextView button, Typeface typeface, int style, int color) { styleButton(button, typeface, style, color); }
    public static void applyTypefaceAndTint(TextView button, Typeface typeface, int style, int color) { styleButton(button, typeface, style, color); }

    public static void launch(Context context, Class<?> screen) {
        // The intent carries only the target component; no extras or flags are added.
        context.startActivity(new Intent(context, screen));
    }

    public static void startActivity(Context context, Class<?> screen) {
        launch(context, screen);
    }

    /** Sets builder + text on the view; for example ("Code: ", "A1") shows "Code: A1". */
    public static void appendLabel(StringBuilder builder, String text, TextView view) {
        // The builder keeps what was appended, so a second call adding "B" after "A1" shows "Code:
        // A1B".
        builder.append(text);
        view.setText(builder.toString());
    }

    public static void appendAndSet(StringBuilder builder, String text, TextView view) { appendLabel(builder, text, view); }
    public static void appendAndSetText(StringBuilder builder, String text, TextView view) { appendLabel(builder, text, view); }
    public static void setAppendedText(StringBuilder builder, String text, TextView view) { appendLabel(builder, text, view); }

    /** For example (3, 1, " completed • ", " processing • ", b) appends " completed • 3 processing • 1". */
    public static void appendCounts(int first, int second, String afterPrevious, String afterFirst, StringBuilder builder) {
        // The order is afterPrevious, first, afterFirst, second; nothing is appended after second.
        builder.append(afterPrevious).append(first).append(afterFirst).append(second);
    }

    /** For example (b, 5, "m ago") gives "5m ago". */
    public static String appendUnit(StringBuilder builder, long value, String unit) {
        // The value is written in decimal, so -5 with "m ago" gives "-5m ago".
        return builder.append(value).append(unit).toString();
    }

    /**
     * The value goes through String.valueOf, so null appends "null".
     */
    public static String buildString(StringBuilder builder, Object value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String buildString(StringBuilder builder, String first, String middle, String last) {
        return builder.append(first).append(middle).append(last).toString();
    }

    /**
     * The separator is simply the middle string; join adds nothing else between the parts.
     */
    public static String join(StringBuilder builder, String first, String separator, String last) {
        return buildString(builder, first, separator, last);
    }

    public static String concatParts(StringBuilder builder, String first, String middle, String last) {
        return buildString(builder, first, middle, last);
    }

    /**
     * A fresh builder each call; a null first makes the StringBuilder constructor throw
     * NullPointerException.
     */
    public static StringBuilder startBuilder(String first, String second) {
        return new StringBuilder(first).append(second);
    }

    public static StringBuilder newBuilder(String first, String second) { return startBuilder(first, second); }
    public static StringBuilder concat(String first, String second) { return startBuilder(first, second); }
    public static StringBuilder builderOf(String first, String second) { return startBuilder(first, second); }

    /** A value of the wrong type where bytes were expected. */
    public static void failCast(Object value) {
        // The message is the value's class name, or the literal "null" when there is no value.
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
