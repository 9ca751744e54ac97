// Stand-in for a piece of Tink.
package unnamed;

public class Labels {
    public static Object format(int intValue, String string, String string2) {
        return null;
    }
    public static Object appendAndBuild(StringBuilder stringBuilder, int intValue, String string) {
        return null;
    }
    public static Object buildString(StringBuilder stringBuilder, String string, int intValue) {
        return null;
    }
    public static Object mixHash(int intValue, int intValue1, String string) {
        return null;
    }
}
