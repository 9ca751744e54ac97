// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class DerOutput {
    public void writePrimitive(int intValue, boolean flag, byte[] byteArray) {
    }

    // The encoded length of a primitive: the tag byte when withTag, the length bytes, the contents.
    public static int lengthOf(int contentsLength, boolean withTag) {
        int lengthBytes = 1;
        if (contentsLength > 127) {
            for (int rest = contentsLength; rest != 0; rest >>>= 8) {
                lengthBytes++;
            }
        }
        return (withTag ? 1 : 0) + lengthBytes + contentsLength;
    }
}
