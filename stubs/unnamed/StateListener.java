// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StateListener {
    public void setTarget(int value) {
    }
    public void setCurrent(int value) {
    }
}
