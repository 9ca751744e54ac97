// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class PayloadAction {
    public ListenerPayload listenerPayload;
    public int intValue;
    public PayloadAction(ListenerPayload listenerPayload, int intValue) {
        this.listenerPayload = listenerPayload;
        this.intValue = intValue;
    }
    public PayloadAction() {
    }
}
