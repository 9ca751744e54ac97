// Stand-in for a piece of a bundled library.
package unnamed;

public class BytesJoiner {
    public static void copyRange(int iValue, int iValue2, int iValue3, Object[] objectArray, Object[] objectArray2) {
    }

    public static Object join(byte[] byteArray, String text, Object value, int iValue) {
        return null;
    }
}
