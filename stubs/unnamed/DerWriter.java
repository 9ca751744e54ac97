// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class DerWriter {
    public void writePrimitive(int intValue, boolean flag, byte[] byteArray) {
    }
}
