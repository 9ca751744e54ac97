// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class SignalPayload {
    public int value;
    public SignalPayload(int value) {
        this.value = value;
    }
}
