// Stand-in for Kotlin's array helpers (copyInto, joinToString), under a renamed name.
package unnamed;

public class BytesJoiner {
    /** Copies objectArray[intValue2..intValue3) into objectArray2 from index intValue. */
    public static void copyRange(int intValue, int intValue2, int intValue3, Object[] objectArray, Object[] objectArray2) {
        System.arraycopy(objectArray, intValue2, objectArray2, intValue, intValue3 - intValue2);
    }

    /** The bytes as numbers, text between each; value, when not null, goes in front. */
    public static String join(byte[] byteArray, String text, Object value, int intValue) {
        StringBuilder builder = new StringBuilder(value == null ? "" : String.valueOf(value));
        for (int i = 0; i < byteArray.length; i++) {
            if (i > 0) {
                builder.append(text);
            }
            builder.append(byteArray[i]);
        }
        return builder.toString();
    }
}
