// Stand-in for a piece of Guava.
package unnamed;

public class ImmutableBytes {
    public static ImmutableBytes copyOf(byte[] byteArray) {
        return null;
    }
}
