// Stand-in for a piece of Firebase.
package unnamed;

public class FlagFactory {
    public static Object config;

    public Object createFlag(String text, boolean flag) {
        return null;
    }
}
