// Stand-in for a piece of Tink.
package unnamed;

public class PrintableAscii {
    public static Object toBytes(String string) {
        return null;
    }
}
