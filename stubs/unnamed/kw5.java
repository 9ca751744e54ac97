// Stand-in for Guava's Preconditions under a renamed name: r is checkNotNull.
package unnamed;

public class kw5 {
    public static Object r(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
