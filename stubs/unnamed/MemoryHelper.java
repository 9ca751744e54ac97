// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class MemoryHelper {
    public static boolean UNALIGNED;
    public static boolean getBooleanNative(Object object0, long longValue) {
        return false;
    }
    public static boolean getBooleanSafe(Object object0, long longValue) {
        return false;
    }
    public static void putByteNative(Object object0, long longValue, byte byteValue) {
    }
    public static void putByteSafe(Object object0, long longValue, byte byteValue) {
    }
}
