// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateChannel implements StateSink {
    public void send(ConstraintState state) {
    }
}
