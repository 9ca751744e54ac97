// Stand-in for a piece of a bundled library.
package unnamed;

public class BackoffState {
    public boolean cancelled;

    public boolean started;
}
