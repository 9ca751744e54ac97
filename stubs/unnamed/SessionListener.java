// Stand-in for a renamed listener of a session: app visibility, and the results of a dispatched request.
package unnamed;

public interface SessionListener {
    void onAppVisibilityChanged(boolean isVisible);
}
