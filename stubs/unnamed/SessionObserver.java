// Stands in for a bundled library's observer of session events, under a renamed name.
package unnamed;

public interface SessionObserver {
    void onSessionEvent(ValueProvider valueProvider);
}
