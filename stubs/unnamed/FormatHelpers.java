// Stand-in for a piece of protobuf's runtime.
package unnamed;

public class FormatHelpers {
    public static int mixHash(int intValue, int intValue2, int intValue3) {
        return 0;
    }

    public static String formatPair(int intValue, int intValue2, String text, String text2, StringBuilder stringBuilder) {
        return null;
    }
}
