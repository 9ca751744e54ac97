// Stand-in for AndroidX Concurrent's CallbackToFutureAdapter.Completer, under its renamed name.
package unnamed;

public final class FutureCompleter {
    public SettableResult cancellationFuture;
    public Object value;
    public Throwable error;
    public boolean done;

    /**
     * Only records the value here, while AndroidX's completer completes the adapter's future and
     * notifies its listeners.
     */
    public boolean set(Object value) {
        if (done) return false;
        this.value = value;
        done = true;
        return true;
    }

    public boolean setException(Throwable error) {
        if (done) return false;
        this.error = error;
        done = true;
        return true;
    }
}
