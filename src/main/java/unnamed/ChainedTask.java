/*
 * Runs two actions in order and runs the second even when the first throws; an exception from the
 * second replaces the first's.
 */
package unnamed;

public final class ChainedTask extends Action {
    public final Action first;
    public final Action second;

    public ChainedTask(Action first, Action second) {
        super();
        this.first = first;
        this.second = second;
    }

    @Override
    public final void execute() {
        Action second = this.second;
        try {
            this.first.execute();
        } finally {
            second.execute();
        }
    }
}
