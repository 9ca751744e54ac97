// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ArrayCopies {
    public static byte[] copy(Object value) {
        return null;
    }
}
