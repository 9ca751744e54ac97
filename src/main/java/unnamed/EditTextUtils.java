package unnamed;

import android.widget.EditText;

/** Reading text fields. */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** The trimmed text, never null. */
    public static String textOf(EditText field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
