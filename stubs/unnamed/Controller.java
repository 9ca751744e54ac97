// Stand-in for a piece of a bundled library.
package unnamed;

public class Controller {
    public Releasable releasable;

    public final java.util.ArrayDeque<Object> pending = new java.util.ArrayDeque<>();

    public int runCount;

    public void advance() {
    }

    public ResultCallback8 resultCallback;

    public boolean completionDeferred;
}
