/*
 * Static helpers for the screens. Four text readers all delegate to textOf, which trims a view's
 * text. The rest are string joins over a JSON object or plain parts, a bit-flag test, and
 * Firestore lookups: one on a given instance and one on the default instance.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import org.json.JSONObject;

/** Static helpers of the screens: input text, string joins, flags and document lookups. */
public final class MathUtil {
    private MathUtil() {
    }

    // The trimmed text of an input field.
    public static String textOf(TextView view) {
        // Trimming drops leading and trailing whitespace, so a field holding only spaces gives the
        // empty string.
        return view.getText().toString().trim();
    }

    public static String inputText(TextView view) {
        return textOf(view);
    }

    public static String trimmedText(TextView view) {
        return textOf(view);
    }

    public static String readText(TextView view) {
        return textOf(view);
    }

    public static String getText(TextView view) {
        return textOf(view);
    }

    // Appends the first key's value, the separator, then the second key's value.
    public static void appendFields(JSONObject object, String firstKey, StringBuilder builder, String separator, String secondKey) {
        // optString gives the empty string for a missing key, so only the separator shows for a
        // missing field; {"a":"x"} with keys a and b and separator "-" appends "x-".
        builder.append(object.optString(firstKey));
        builder.append(separator);
        builder.append(object.optString(secondKey));
    }

    public static String appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static String buildKey(String first, String separator, String second) {
        return first + separator + second;
    }

    public static String normalizeName(String name) {
        return name;
    }

    /**
     * True only when every bit of flag is set in value: hasFlag(6, 2) is true, while hasFlag(6, 3)
     * is false because 6 & 3 is 2. A flag of 0 is always true.
     */
    public static boolean hasFlag(int value, int flag) {
        return (value & flag) == flag;
    }

    public static void closeResource(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /**
     * Returns the pending read task; the caller attaches listeners to get the snapshot.
     */
    public static Task<DocumentSnapshot> getDocument(FirebaseFirestore firestore, String collection, String id) {
        return firestore.collection(collection).document(id).get();
    }

    /**
     * Only builds a reference on the default instance; nothing is read or written until the caller
     * uses it.
     */
    public static DocumentReference userDocument(String collection, String id) {
        return FirebaseFirestore.getInstance().collection(collection).document(id);
    }
}
