// Stand-in for AndroidX WorkManager.
package androidx.work;

import android.content.Context;
import android.util.Log;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.WorkStatus;

/** Runs each enqueued worker once, at once, on one background thread, and gives its result. */
public final class WorkManager {
    private static WorkManager instance;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManager(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public static synchronized WorkManager getInstance(Context context) {
        // One per application: a new application (each test's) gets its own.
        if (instance == null || instance.context != (context.getApplicationContext() == null ? context : context.getApplicationContext())) {
            instance = new WorkManager(context);
        }
        return instance;
    }

    public ListenableFuture<WorkStatus> enqueue(Class<? extends Worker> workerClass) {
        Worker worker;
        try {
            worker = workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, new WorkerParameters(UUID.randomUUID(), executor));
        } catch (ReflectiveOperationException e) {
            return Futures.immediateFailedFuture(e);
        }
        // The worker starts at once, with no persistence, constraints, retry or Operation
        // returned, unlike WorkManager, which stores a WorkRequest and schedules it.
        ListenableFuture<WorkStatus> result = worker.startWork();
        result.addListener(() -> {
            try {
                Log.i("WM-WorkerWrapper", "Worker result " + Futures.getDone(result) + " for " + workerClass.getName());
            } catch (Exception e) {
                Log.e("WM-WorkerWrapper", workerClass.getName() + " failed", e);
            }
        }, MoreExecutors.directExecutor());
        return result;
    }
}
