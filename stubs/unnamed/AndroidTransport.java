// Stand-in for a piece of Google Mobile Ads.
package unnamed;

public class AndroidTransport extends ListenerAction {
    public AppEvent appEvent;
    public int intValue;

    public AndroidTransport(AppEvent appEvent, int intValue) {
        this.appEvent = appEvent;
        this.intValue = intValue;
    }

    public ResponseDetails responseDetails;
    public int intValue;

    public AndroidTransport(ResponseDetails responseDetails, int intValue) {
        this.responseDetails = responseDetails;
        this.intValue = intValue;
    }

    public Backend backend;
    public int intValue;

    public AndroidTransport(Backend backend, int intValue) {
        this.backend = backend;
        this.intValue = intValue;
    }
}
