/*
 * Static helpers that concatenate their arguments in the order given, plus one inflater and one
 * closer; none of them keeps state. append, appendAll and appendParts have identical bodies and
 * differ only by name. The overloads that take a long put the number first and the text after it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Small string-building helpers, and the row inflater of the adapters. */
public final class LabelFormatter {
    /**
     * Inflates with the parent's context; when attach is true and root is non-null, LayoutInflater
     * returns root rather than the inflated row.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static StringBuilder append(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendAll(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    public static StringBuilder appendParts(StringBuilder sb, Object a, Object b, Object c, Object d) {
        return sb.append(a).append(b).append(c).append(d);
    }

    /**
     * Appends and finishes the builder: appendCount(sb, 3, " items") on an empty builder returns
     * "3 items".
     */
    public static String appendCount(StringBuilder sb, int count, String suffix) {
        return sb.append(count).append(suffix).toString();
    }

    /**
     * Each Object goes through String.valueOf, so a null argument appears as the text null.
     */
    public static StringBuilder buildLabel(String a, Object b, String c, Object d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }

    public static String concat(String prefix, String value) {
        return prefix + value;
    }

    // The number comes first: concat(" B", 12) is "12 B".
    public static String concat(String suffix, long value) {
        return value + suffix;
    }

    public static String format(String a, Object b) {
        return a + b;
    }

    public static String format(String a, Object b, String c) {
        return a + b + c;
    }

    public static String join(Object a, Object b, Object c) {
        return "" + a + b + c;
    }

    public static String prefixed(String prefix, Object value) {
        return prefix + value;
    }

    public static String withSuffix(String suffix, long value) {
        return value + suffix;
    }

    /**
     * withAffixes(5, "TZS ", " each") gives "TZS 5 each".
     */
    public static String withAffixes(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * Any exception thrown while closing is passed on to the caller.
     */
    public static void close(EditingSessionHolder holder) throws Exception {
        holder.close();
    }
}
