/*
 * Static helpers used across screens, most of them thin aliases that forward to one base method.
 * They cover trimmed input text, builder appends, JSON field appends, row starts, three-part
 * joins, one-based to zero-based numbers, exception wrapping and Firestore document access.
 * Aliases with the same parameters behave identically, so changing a base method changes every
 * alias. Builder methods write into the caller's builder, and those returning a String return the
 * builder's whole content, not just the new parts.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** Holds only static members: text of input fields, string building, document lookups. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    // The trimmed text of an input field.
    public static String textOf(TextView view) {
        // Leading and trailing whitespace is dropped, so a field holding only spaces yields an
        // empty string; a null view throws NullPointerException.
        return view.getText().toString().trim();
    }

    /**
     * Same result as textOf; this method and the next five only forward to it.
     */
    public static String getText(TextView view) {
        return textOf(view);
    }

    public static String readText(TextView view) {
        return textOf(view);
    }

    public static String j(TextView view) {
        return textOf(view);
    }

    public static String getTrimmed(TextView view) {
        return textOf(view);
    }

    public static String trimmedText(TextView view) {
        return textOf(view);
    }

    public static String getTrimmedText(TextView view) {
        return textOf(view);
    }

    /**
     * Returns the builder's full content after both appends. For example, a builder holding "Hi "
     * with "Ann" and "!" gives "Hi Ann!".
     */
    public static String append(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /**
     * The three-part form returns nothing, so callers read the builder themselves.
     */
    public static void append(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
    }

    /**
     * Forwards to the two-part append, as do the six methods after it.
     */
    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String appendAndGet(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String appendSuffix(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String appendWithSeparator(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String buildTimestamp(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    public static String finishBuilder(StringBuilder builder, String first, String second) {
        return append(builder, first, second);
    }

    /**
     * Unlike the two-part append, this returns the builder itself so that further appends can be
     * chained.
     */
    public static StringBuilder appendPair(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder;
    }

    public static void appendParts(StringBuilder builder, String first, String second, String third) {
        append(builder, first, second, third);
    }

    // Appends the object's value for key (or fallback when absent), then the suffix.
    public static void appendOptString(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        // optString gives the fallback when the key is absent. For example, {} with key status,
        // fallback PENDING and suffix "\n" appends "PENDING\n".
        builder.append(object.optString(key, fallback));
        builder.append(suffix);
    }

    /**
     * Forwards to appendOptString, as do the next three methods.
     */
    public static void appendField(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        appendOptString(object, key, fallback, builder, suffix);
    }

    public static void appendFieldOrDefault(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        appendOptString(object, key, fallback, builder, suffix);
    }

    public static void appendOrDefault(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        appendOptString(object, key, fallback, builder, suffix);
    }

    public static void appendOptionalField(JSONObject object, String key, String fallback, StringBuilder builder, String suffix) {
        appendOptString(object, key, fallback, builder, suffix);
    }

    // Appends the first key's value, the separator, then the second key's value.
    public static void appendFields(JSONObject object, String firstKey, StringBuilder builder, String separator, String secondKey) {
        // There is no fallback here: a one-argument optString yields an empty string for an absent
        // key. With separator ", " and the second key missing, "Dar" becomes "Dar, ".
        builder.append(object.optString(firstKey));
        builder.append(separator);
        builder.append(object.optString(secondKey));
    }

    /**
     * This overload reads a JSONObject, while the other appendPair takes two strings. It and
     * appendLocation both forward to appendFields.
     */
    public static void appendPair(JSONObject object, String firstKey, StringBuilder builder, String separator, String secondKey) {
        appendFields(object, firstKey, builder, separator, secondKey);
    }

    public static void appendLocation(JSONObject object, String firstKey, StringBuilder builder, String separator, String secondKey) {
        appendFields(object, firstKey, builder, separator, secondKey);
    }

    // Adds the view to the parent, then starts the text of the next view with the prefix.
    public static StringBuilder startRowText(ViewGroup parent, View view, String prefix) {
        // The view is added first. The returned builder is new and holds only the prefix,
        // unrelated to any earlier builder.
        parent.addView(view);
        return new StringBuilder(prefix);
    }

    /**
     * Forwards to startRowText, as do the next two methods.
     */
    public static StringBuilder addViewThenBuilder(ViewGroup parent, View view, String prefix) {
        return startRowText(parent, view, prefix);
    }

    public static StringBuilder addViewAndBuilder(ViewGroup parent, View view, String prefix) {
        return startRowText(parent, view, prefix);
    }

    public static StringBuilder appendPriceLabel(ViewGroup parent, View view, String prefix) {
        return startRowText(parent, view, prefix);
    }

    /**
     * Returns the builder, not a String, so the caller can keep appending.
     */
    public static StringBuilder builderOf(String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    public static StringBuilder startBuilder(String first, String second, String third) {
        return builderOf(first, second, third);
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder(first);
    }

    /**
     * String concatenation turns a null argument into the text "null".
     */
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Forwards to concat, as do the next two methods; for example, join("a", "-", "b") gives
     * "a-b".
     */
    public static String join(String first, String separator, String second) {
        return concat(first, separator, second);
    }

    public static String joinWith(String first, String separator, String second) {
        return concat(first, separator, second);
    }

    public static String withSuffix(String first, String separator, String second) {
        return concat(first, separator, second);
    }

    // Method and case numbers of the message classes count from 1; their switches count from 0.
    public static int toIndex(int number) {
        // For example, method number 1 becomes switch case 0. There is no range check, so 0 gives
        // -1.
        return number - 1;
    }

    /**
     * Forwards to toIndex, as do the next seven methods.
     */
    public static int toOrdinal(int number) {
        return toIndex(number);
    }

    public static int ordinalOf(int number) {
        return toIndex(number);
    }

    public static int getMethodType(int number) {
        return toIndex(number);
    }

    public static int methodIndex(int number) {
        return toIndex(number);
    }

    public static int methodOrdinal(int number) {
        return toIndex(number);
    }

    public static int getCase(int number) {
        return toIndex(number);
    }

    public static int getKind(int number) {
        return toIndex(number);
    }

    public static int E(int number) {
        return toIndex(number);
    }

    /**
     * Plain int equality; sameValue below does the same.
     */
    public static boolean matches(int value, int expected) {
        return value == expected;
    }

    public static boolean sameValue(int value, int other) {
        return value == other;
    }

    /**
     * A plain int sum, so large values wrap around on overflow without an error.
     */
    public static int C(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    /**
     * Boxes each value into a new mutable ArrayList in argument order; no arguments give an empty
     * list.
     */
    public static List<Integer> intList(int... values) {
        List<Integer> list = new ArrayList<>();
        for (int value : values) list.add(value);
        return list;
    }

    /**
     * Returns the exception without throwing it, so the caller must throw it. A null message
     * appears as "null".
     */
    public static UnsupportedOperationException i(Object message) {
        return new UnsupportedOperationException("Not supported for " + message);
    }

    /**
     * Returned, not thrown; a null value appears as "Unexpected value: null".
     */
    public static IllegalStateException invalidValue(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }

    // The message payload as an unchecked throwable: runtime exceptions and errors as they are.
    public static RuntimeException toException(Object payload) {
        // A RuntimeException is returned unchanged for the caller to throw.
        if (payload instanceof RuntimeException) return (RuntimeException) payload;
        // An Error cannot be returned as a RuntimeException, so it is thrown from here.
        if (payload instanceof Error) throw (Error) payload;
        // A checked exception becomes the cause. Any other payload, null included, gives a
        // RuntimeException with no cause.
        return new RuntimeException(payload instanceof Throwable ? (Throwable) payload : null);
    }

    public static DocumentReference documentOf(String collection, String id) {
        // Uses the default Firestore instance and only builds the reference; nothing is read until
        // get or a listener is called on it.
        return FirebaseFirestore.getInstance().collection(collection).document(id);
    }

    /**
     * Forwards to documentOf, as does document below.
     */
    public static DocumentReference documentRef(String collection, String id) {
        return documentOf(collection, id);
    }

    public static DocumentReference document(String collection, String id) {
        return documentOf(collection, id);
    }

    public static Task getDocument(FirebaseFirestore firestore, String collection, String id) {
        // Starts an asynchronous read on the given instance; the returned Task completes with a
        // DocumentSnapshot.
        return firestore.collection(collection).document(id).get();
    }

    /**
     * Forwards to getDocument, as does fetchDocument.
     */
    public static Task loadDocument(FirebaseFirestore firestore, String collection, String id) {
        return getDocument(firestore, collection, id);
    }

    public static Task fetchDocument(FirebaseFirestore firestore, String collection, String id) {
        return getDocument(firestore, collection, id);
    }
}
