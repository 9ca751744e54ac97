// Stand-in for a piece of a bundled library.
package unnamed;

public class BytesJoiner {
    public static void copyRange(int intValue, int intValue2, int intValue3, Object[] objectArray, Object[] objectArray2) {
    }

    public static Object join(byte[] byteArray, String text, Object value, int intValue) {
        return null;
    }
}
