// Stands in for a bundled library's event listener, under its renamed name.
package unnamed;

public interface Listener {
    default void dispatch(Object event, boolean flag) {
    }
}
