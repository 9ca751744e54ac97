// Stand-in for a piece of Firebase.
package unnamed;

public class FlagFactory {
    public static FlagFactory config = new FlagFactory();

    public ConfigFlag createFlag(String text, boolean flag) {
        return new ConfigFlag(text, flag);
    }
}
