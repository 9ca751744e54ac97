// Stands in for a renamed Play services ads component source (tracing and reporting).
package unnamed;

public interface ComponentProvider {
    default TraceScope openTraceScope(int id) {
        return null;
    }

    default Object reportFuture(Object... args) {
        return null;
    }

    default Object track(Object... args) {
        return null;
    }
}
