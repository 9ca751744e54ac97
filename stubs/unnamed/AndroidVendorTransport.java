// Stand-in for a piece of a bundled library.
package unnamed;

public class AndroidVendorTransport {
    public Backend backend;
    public int iValue;

    public AndroidVendorTransport(Backend backend, int iValue) {
        this.backend = backend;
        this.iValue = iValue;
    }
}
