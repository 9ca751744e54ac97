// Stand-in for Firestore's encoded resource paths.
package unnamed;

public final class hr6 {
    /** The path encoded for the index tables: each segment followed by the separator 0x01 0x01. */
    public static String s(DocumentKey.ResourcePath path) {
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.path.split("/")) {
            encoded.append(segment).append("\u0001\u0001");
        }
        return encoded.toString();
    }
}
