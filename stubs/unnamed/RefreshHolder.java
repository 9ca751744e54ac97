// Stands in for a bundled library object whose click marks a refresh as requested.
package unnamed;

public final class RefreshHolder {
    public final State refreshState = new State();

    public static final class State {
        public boolean requested;
    }
}
