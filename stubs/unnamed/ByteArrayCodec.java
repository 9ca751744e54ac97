// Stands in for a renamed group of small helpers of bundled libraries (Kotlin intrinsics, Guava hashing).
package unnamed;

public final class ByteArrayCodec {
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int smear(int hashCode) {
        return (int) (0x1b873593L * Integer.rotateLeft((int) (hashCode * 0xcc9e2d51L), 15));
    }

    /** The continuation as its dispatcher sees it; here the continuation itself. */
    public static Object intercepted(Object continuation) {
        return continuation;
    }
}
