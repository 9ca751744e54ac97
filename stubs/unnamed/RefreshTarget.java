// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class RefreshTarget {
    public Object getPendingCount() {
        return null;
    }
    public Object isReady() {
        return null;
    }
    public void refresh() {
    }
}
