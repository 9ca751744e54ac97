// Stand-in for a piece of Guava.
package unnamed;

public class SetHelpers {
    public static boolean equalsByElements(nr8 nr8, Object object1) {
        return false;
    }
    public static int hashOf(nr8 nr8) {
        return 0;
    }
}
