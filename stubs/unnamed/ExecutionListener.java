// Stand-in for AndroidX WorkManager ExecutionListener.
package unnamed;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
