// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AndroidTransport {
    public AppEvent appEvent;
    public int iValue;

    public AndroidTransport(AppEvent appEvent, int iValue) {
        this.appEvent = appEvent;
        this.iValue = iValue;
    }

    public Backend backend;
    public int iValue;

    public AndroidTransport(Backend backend, int iValue) {
        this.backend = backend;
        this.iValue = iValue;
    }
}
