// Stands in for a renamed Firestore task handler.
package unnamed;

public interface ActionHandler {
    void dispatchAction(TaskBase task, int kind);
}
