// Stand-in for a piece of Tink.
package unnamed;

public class PrintableAscii {
    public static TypeUrlBytes toBytes(String string) {
        return null;
    }
}
