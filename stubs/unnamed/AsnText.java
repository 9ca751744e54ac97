// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnText {
    public static Object fromBytes(byte[] byteArray) {
        return null;
    }

    public static Object algorithmName(Object value) {
        return null;
    }
}
