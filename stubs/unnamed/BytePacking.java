// Stand-in for a piece of a bundled library.
package unnamed;

public class BytePacking {
    public static void storeLong(int intValue, long longValue, byte[] byteArray) {
    }
}
