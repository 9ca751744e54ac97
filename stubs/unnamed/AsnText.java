// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class AsnText {
    public static String algorithmName(Object value) {
        return null;
    }

    public static String fromBytes(byte[] byteArray) {
        return null;
    }
}
