// Stand-in for a piece of a bundled library.
package unnamed;

public class AndroidVendorTransport implements Transport {
    public Backend backend;
    public int intValue;

    public AndroidVendorTransport(Backend backend, int intValue) {
        this.backend = backend;
        this.intValue = intValue;
    }
}
