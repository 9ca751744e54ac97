// Stand-in for a piece of a bundled library.
package unnamed;

public class DrmSessionException {
    public int intValue;
    public KeyRequestBuilder keyRequestBuilder;

    public DrmSessionException(int intValue, KeyRequestBuilder keyRequestBuilder) {
        this.intValue = intValue;
        this.keyRequestBuilder = keyRequestBuilder;
    }
}
