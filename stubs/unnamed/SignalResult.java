// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SignalResult {
    public SignalPayload signalPayload;
    public String androidId;
    public Object object;
    public int value;
    public SignalResult(int value, Object object, String androidId, SignalPayload signalPayload) {
        this.value = value;
        this.object = object;
        this.androidId = androidId;
        this.signalPayload = signalPayload;
    }
}
