package unnamed;

import android.widget.TextView;

public final class OutcomeDetector {
    // Appends the text to the builder and shows the whole in the view.
    public static void appendText(StringBuilder builder, String text, TextView view) {
        builder.append(text);
        view.setText(builder.toString());
    }
}
