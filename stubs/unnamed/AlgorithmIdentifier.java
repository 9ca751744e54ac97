// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AlgorithmIdentifier {
    public static Object getInstance(Object value) {
        return null;
    }
}
