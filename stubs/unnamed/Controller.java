// Stand-in for a piece of a bundled library.
package unnamed;

public class Controller {
    public Object releasable;

    public Object pending;

    public Object runCount;

    public void advance() {
    }

    public Object resultCallback;

    public Object completionDeferred;
}
