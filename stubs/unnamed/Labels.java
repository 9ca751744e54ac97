// Stand-in for a piece of Tink.
package unnamed;

public class Labels {
    public static String format(int intValue, String string, String string2) {
        return null;
    }
    public static String appendAndBuild(StringBuilder stringBuilder, int intValue, String string) {
        return null;
    }
    public static String buildString(StringBuilder stringBuilder, String string, int intValue) {
        return null;
    }
    public static int mixHash(int intValue, int intValue1, String string) {
        return 0;
    }
}
