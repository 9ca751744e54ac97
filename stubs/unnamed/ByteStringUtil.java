// Stands in for Firestore's byte-string helpers, under another of their names.
package unnamed;

public final class ByteStringUtil {
    public static int compare(ByteString3 left, ByteString3 right) {
        int size = Math.min(left.size(), right.size());
        for (int i = 0; i < size; i++) {
            int a = left.byteAt(i) & 0xFF;
            int b = right.byteAt(i) & 0xFF;
            if (a != b) return Integer.compare(a, b);
        }
        return Integer.compare(left.size(), right.size());
    }

    public static String toDisplayString(ByteString3 bytes) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < bytes.size(); i++) out.append(String.format("%02x", bytes.byteAt(i) & 0xFF));
        return out.toString();
    }
}
