// Stand-in for a piece of a bundled library: a runnable action of its lifecycle.
package unnamed;

public abstract class Action {
    public void execute() {
    }

    public void onReset() {
    }
}
