// Stand-in for a piece of a bundled library.
package unnamed;

public class HashFunction {
    public Object digestSize() {
        return null;
    }

    public void update(byte[] byteArray, int intValue, int intValue2) {
    }

    public void finish(byte[] byteArray, int intValue) {
    }
}
