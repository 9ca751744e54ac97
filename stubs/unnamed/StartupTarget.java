// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class StartupTarget {
    public void performStartup() {
    }
    public void performFlaggedStartup() {
    }
}
