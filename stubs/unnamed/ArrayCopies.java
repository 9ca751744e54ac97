// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ArrayCopies {
    public static Object copy(Object value) {
        return null;
    }
}
