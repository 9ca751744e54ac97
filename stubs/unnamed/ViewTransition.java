// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ViewTransition {
    public void removeListener(VisibilityTransitionListener visibilityTransitionListener) {
    }
}
