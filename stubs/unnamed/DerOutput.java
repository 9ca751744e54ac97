// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class DerOutput {
    public void writePrimitive(int intValue, boolean flag, byte[] byteArray) {
    }
}
