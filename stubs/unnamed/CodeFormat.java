// Stands in for a renamed piece of a bundled library.
package unnamed;

public class CodeFormat {
    public CodeFormat(Object... args) {
    }

    public static Object QR_CODE;
}
