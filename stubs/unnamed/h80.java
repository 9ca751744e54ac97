// Stand-in for a piece of a bundled library.
package unnamed;

public class h80 extends Exception {
    // ZXing's checksum failure: a fresh instance per failure.
    public static h80 a() {
        return new h80();
    }
}
