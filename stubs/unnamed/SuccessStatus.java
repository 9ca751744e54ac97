// Stand-in for AndroidX WorkManager ListenableWorker.Result.Success.
package unnamed;

/**
 * Carries no output data, unlike WorkManager's Success.
 */
public final class SuccessStatus extends ProcessingStatus {
    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == SuccessStatus.class;
    }

    @Override
    public int hashCode() {
        return SuccessStatus.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Success";
    }
}
