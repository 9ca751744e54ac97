// Stand-in for a piece of a bundled library.
package unnamed;

public class HashFunction {
    public int digestSize() {
        return 0;
    }

    public void update(byte[] byteArray, int intValue, int intValue2) {
    }

    public void finish(byte[] byteArray, int intValue) {
    }
}
