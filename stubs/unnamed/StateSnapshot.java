// Stands in for a bundled library's snapshot of a component's state.
package unnamed;

public class StateSnapshot {
}
