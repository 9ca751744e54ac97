// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SharedComponent {
    public static SharedComponent newInstance() {
        return null;
    }
    public void init(CipherKey cipherKey) {
    }
    public void process(byte[] bytes, int intValue, byte[] bytes2, int intValue3) {
    }
    public Object available;
    public Object used;
    /** The entries in both queues. */
    public int size() {
        return (available == null ? 0 : ((java.util.Collection) available).size()) + (used == null ? 0 : ((java.util.Collection) used).size());
    }
}
