package unnamed;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

/** Small helpers: the text of a field, one Firestore document, flag bits and message builders. */
public final class CommonUtils {
    public static String textOf(TextView view) {
        return view.getText().toString().trim();
    }

    public static Task fetchDocument(FirebaseFirestore firestore, String collection, String id) {
        return TextUtils2.fetchDocument(firestore, collection, id);
    }

    public static boolean hasFlag(int flags, int flag) {
        return (flags & flag) == flag;
    }

    // A stored token type code is its ordinal already.
    public static int ordinal(int code) {
        return code;
    }

    public static StringBuilder builderOf(String first, Object value, String last) {
        return new StringBuilder(first).append(value).append(last);
    }
}
