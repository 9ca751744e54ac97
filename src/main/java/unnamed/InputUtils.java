package unnamed;

import android.widget.TextView;

public final class InputUtils {
    // The trimmed text of an input field.
    public static String textOf(TextView view) {
        return view.getText().toString().trim();
    }
}
