// Stand-in for media3 transformer's progress state, under a renamed name.
package unnamed;

public final class TransformProgress {
    public static final int NOT_STARTED = 0;

    // No export ever runs, so there is never a progress to report.
    public int getProgressState(Object progressHolder) {
        return NOT_STARTED;
    }
}
