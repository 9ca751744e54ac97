/*
 * Observer that forwards each event to a replaceable delegate and drops events while no delegate
 * is set; it also carries an index, state flags and its own listener.
 */
package unnamed;

public final class DelegatingObserver implements ResultCallback4 {
    public ResultCallback4 delegate;
    public int index;
    public boolean active = true;
    public boolean paused = false;
    public boolean closed = false;
    public final ObserverListener listener = new ObserverListener(this);

    @Override
    public final void onEvent(ObserverEvent currentEvent) {
        ResultCallback4 delegate = this.delegate;
        if (delegate == null) {
            return;
        }
        delegate.onEvent(currentEvent);
    }
}
