// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RefreshScheduler {
    public void handle(RefreshTarget refreshTarget, int intValue) {
    }
    public boolean stopped;
    public void schedule(Long long0) {
    }
}
