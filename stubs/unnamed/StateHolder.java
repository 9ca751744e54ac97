// Stands in for a bundled library's holder of a component's current state.
package unnamed;

public class StateHolder {
    public Object state;
    public boolean stateOneReached;
}
