// Stand-in for a piece of Firebase.
package unnamed;

public class FlagFactory {
    public static FlagFactory config = new FlagFactory();

    public BooleanFlag createFlag(String text, boolean flag) {
        return new BooleanFlag(text, flag);
    }
}
