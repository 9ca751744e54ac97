// Stands in for a bundled library's event listener (WorkManager's constraint and log listeners
// share this renamed name).
package unnamed;

public interface Listener {
    default void dispatch(Object event, boolean flag) {
    }
}
