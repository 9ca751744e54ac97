// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UnsafeAccess {
    public static MemoryAccessor memory;
    public static boolean BIG_ENDIAN;
    /**
     * Stores nothing, unlike protobuf's UnsafeUtil, which writes the field.
     */
    public static void putObject(Object msg, long offset, Object value) {
    }
    public static boolean getBooleanBigEndian(Object obj, long j) {
        return false;
    }
    public static boolean getBooleanLittleEndian(Object obj, long j) {
        return false;
    }
    public static void putBooleanBigEndian(Object obj, long j, boolean z) {
    }
    public static void putBooleanLittleEndian(Object obj, long j, boolean z) {
    }
}
