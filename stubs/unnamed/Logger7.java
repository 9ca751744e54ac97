// Stand-in for a piece of Tink.
package unnamed;

public class Logger7 {
    public static void report(Exception exception) {
    }
    public static Object log(String string) {
        return null;
    }
    public static void error(String string) {
    }
    public static void fail(String string) {
    }
}
