// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnsafeHelper {
    public static boolean bigEndian;
    public static void putBooleanBigEndian(Object object, long offset, boolean value) {
    }
    public static void putBooleanLittleEndian(Object object, long offset, boolean value) {
    }
    /**
     * Always false; protobuf's UnsafeUtil reads the stored byte.
     */
    public static boolean getBooleanBigEndian(Object object, long offset) {
        return false;
    }
    public static boolean getBooleanLittleEndian(Object object, long offset) {
        return false;
    }
}
