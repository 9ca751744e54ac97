// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnTaggedBytes {
    public Object bytes;

    public byte[] byteArray;

    public AsnTaggedBytes(byte[] byteArray) {
        this.byteArray = byteArray;
    }
}
