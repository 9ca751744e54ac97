// Stand-in for Firestore's encoded resource paths.
package unnamed;

public final class PathEncoder {
    /** The path encoded for the SQLite tables: each segment followed by the separator 0x01 0x01. */
    public static String encode(String path) {
        StringBuilder encoded = new StringBuilder();
        for (String segment : path.split("/")) {
            encoded.append(segment).append("\u0001\u0001");
        }
        return encoded.toString();
    }
}
