// Stand-in for a piece of a bundled library.
package unnamed;

public class eg3 extends Exception {
    // Thrown when no barcode is found; one shared instance, as ZXing does.
    public static final eg3 c = new eg3();
}
