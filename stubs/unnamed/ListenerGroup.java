// Stand-in for a piece of a bundled library's internals.
package unnamed;

import java.util.Set;

public abstract class ListenerGroup {
    public Set set;
    public ListenerGroup(Set set) {
        this.set = set;
    }
    public void dispatch(PayloadAction payloadAction) {
    }
    public abstract void onPayload(ListenerPayload payload);
    public abstract void onUpdate(ListenerUpdate update);
}
