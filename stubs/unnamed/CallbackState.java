// Stands in for Firestore's mutation queue state, under another of its names.
package unnamed;

public class CallbackState {
    public CallbackState(Object... args) {
    }

    public Object allBatches(Object... args) {
        return null;
    }

    public Object decode(Object... args) {
        return null;
    }

    public Object flush(Object... args) {
        return null;
    }

    public Object looperHandler;

    public Object pending;

    public Object value;
}
