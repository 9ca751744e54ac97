// Stands in for a renamed piece shared by bundled libraries (Firestore local documents and overlays, transport metrics, a reference queue).
package unnamed;

public class ActionCallbackAdapter {
    public Object root;

    public Object rebuildOverlays(Object... args) {
        return null;
    }

    public ActionCallbackAdapter(Object... args) {
    }

    public Object add(Object... args) {
        return null;
    }

    public Object computeViews(Object... args) {
        return null;
    }

    public Object dispatcher;

    public Object dropStats;

    public java.util.HashMap getAll(Object... args) {
        return null;
    }

    public Object handler;

    public Object keysFor(Object... args) {
        return null;
    }

    public Object namespace;

    public Object onReferenceQueued(Object... args) {
        return null;
    }

    public Object queue;

    public Object removeAll(Object... args) {
        return null;
    }

    public Object storageMetrics;

    public Object timeWindow;
}
