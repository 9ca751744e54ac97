// Stand-in for a piece of Guava.
package unnamed;

public class SetHelpers {
    public static Object equalsByElements(nr8 nr8, Object object1) {
        return null;
    }
    public static Object hashOf(nr8 nr8) {
        return null;
    }
}
