// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AlgorithmIdentifier {
    public static AlgorithmIdentifier getInstance(Object value) {
        return null;
    }
}
