// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

public class SessionStep {
    public JsEngineSession jsEngineSession;
    public int intValue;
    public SessionStep(JsEngineSession jsEngineSession, int intValue) {
        this.jsEngineSession = jsEngineSession;
        this.intValue = intValue;
    }
}
