// Stand-in for AndroidX WorkManager WorkerParameters.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

public final class WorkerParameters {
    public final UUID id;
    public final Executor backgroundExecutor;

    public WorkerParameters(UUID id, Executor backgroundExecutor) {
        this.id = id;
        this.backgroundExecutor = backgroundExecutor;
    }

    public UUID getId() {
        return id;
    }

    public Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }
}
