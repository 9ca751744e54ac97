// Stand-in for a piece of Play services.
package unnamed;

public class CoreUtils {
    public static Object areEqual(String text, String text2) {
        return null;
    }

    public static Object areEqual(EncryptInfo encryptInfo, EncryptInfo encryptInfo2) {
        return null;
    }
}
