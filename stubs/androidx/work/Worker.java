// Stand-in for AndroidX WorkManager Worker.
package androidx.work;

import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import unnamed.WorkStatus;

/** Work that runs doWork on the background executor of its parameters. */
public abstract class Worker {
    private final Context appContext;
    private final WorkerParameters params;

    public Worker(Context context, WorkerParameters params) {
        // WorkManager rejects a null context or null parameters with IllegalArgumentException;
        // here null parameters pass and a null context throws NullPointerException.
        this.appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.params = params;
    }

    public final Context getApplicationContext() {
        return appContext;
    }

    public final WorkerParameters getWorkerParameters() {
        return params;
    }

    public abstract WorkStatus doWork();

    public final ListenableFuture<WorkStatus> startWork() {
        SettableFuture<WorkStatus> future = SettableFuture.create();
        params.getBackgroundExecutor().execute(() -> {
            try {
                future.set(doWork());
            } catch (Throwable t) {
                future.setException(t);
            }
        });
        return future;
    }
}
