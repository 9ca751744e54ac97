/*
 * Static helpers that join strings with StringBuilder; of simply delegates to concat. appendAll
 * and appendAndSetText append to a builder the caller owns, so that builder keeps the added text
 * after the call.
 */
package unnamed;

import android.widget.TextView;

/** Holds only static members: string building. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String appendAll(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    public static StringBuilder concat(String first, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        return builder;
    }

    public static StringBuilder of(String first, String second) {
        return concat(first, second);
    }

    public static void appendAndSetText(StringBuilder builder, String value, TextView view) {
        builder.append(value);
        // The view receives the builder's whole contents, not just the value appended here.
        view.setText(builder.toString());
    }
}
