// Stand-in for AndroidX WorkManager CancelWorkRunnable.
package unnamed;

public final class WorkCanceller {
    private WorkCanceller() {
    }

    /** Cancels the work spec; this stand-in's work runs at once, so there is nothing left to stop. */
    public static void cancel(WorkTarget target, String workSpecId) {
    }
}
