// Stands in for a bundled library's listener of state snapshots.
package unnamed;

public interface StateConsumer {
    void onStateChanged(StateSnapshot snapshot);
}
