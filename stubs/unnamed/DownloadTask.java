// Stand-in for Firebase Storage's task: copies data to or from the bucket folder on a worker thread, telling progress on the main looper.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Imitates Firebase Storage's upload and download task using local files only. start() runs
 * execute() once on a new thread. execute() copies the source stream into the destination file, or
 * the reference's file, in 64 KiB reads, posting progress to the main looper. finish() then
 * completes the task on the main looper with the result or error. The real task moves the bytes to
 * and from Cloud Storage over the network.
 */
public class DownloadTask extends Task<ResponseResult> {
    public final Object lock = new Object();
    public final StorageNode reference;
    /** Bytes to copy, or -1 while unknown. */
    public volatile long totalByteCount = -1;
    public volatile long bytesTransferred;

    public final Registry progressRegistry = new Registry(this, 0);
    public final Registry successRegistry = new Registry(this, 1);
    public final Registry failureListeners = new Registry(this, 2);
    public final Registry completeListeners = new Registry(this, 3);
    public final Registry cancelListeners = new Registry(this, 4);
    public final Registry progressListeners = progressRegistry;
    public final Registry successListeners = successRegistry;
    public final Registry completion = completeListeners;
    public final Registry completionSource = completeListeners;

    private final StorageNode.Source source;
    /** Where the data goes; null to upload into the reference's object. */
    private final File destination;
    /** True when the stream was handed over by the caller, which closes it. */
    private final boolean callerStream;
    private final List<ProgressListener> progress = new CopyOnWriteArrayList<>();
    private boolean started;
    private ko1 outcome;
    private Exception failure;

    public DownloadTask(StorageNode reference, StorageNode.Source source, File destination) {
        this(reference, source, destination, false);
    }

    DownloadTask(StorageNode reference, StorageNode.Source source, File destination, boolean callerStream) {
        this.reference = reference;
        this.source = source;
        this.destination = destination;
        this.callerStream = callerStream;
    }

    /** Starts the copy once, on a worker thread; false when it had started already. */
    public boolean start() {
        synchronized (lock) {
            if (started) return false;
            started = true;
        }
        new Thread(() -> {
            try {
                execute();
            } finally {
                finish();
            }
        }, "storage-task").start();
        return true;
    }

    /** Copies the data on the calling thread. */
    public void execute() {
        Handler main = new Handler(Looper.getMainLooper());
        InputStream in = null;
        try {
            in = source.open();
            if (in == null) throw new StorageException("The file to upload could not be opened.", -13000);
            if (in instanceof FileInputStream) totalByteCount = ((FileInputStream) in).getChannel().size();
            File target = destination != null ? destination : reference.file();
            File parent = target.getParentFile();
            if (parent != null) parent.mkdirs();
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = new FileOutputStream(target)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    bytesTransferred += read;
                    tellProgress(main);
                }
            }
            if (totalByteCount < 0) totalByteCount = bytesTransferred;
            tellProgress(main);
            outcome = new ko1(this, bytesTransferred);
        } catch (Exception e) {
            failure = e;
        } finally {
            if (in != null && !callerStream) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /** Completes the task, on the main looper, with what execute() gave. */
    public void finish() {
        ko1 snapshot = outcome;
        Exception error = failure != null || snapshot != null ? failure : new StorageException("The operation was not run.", -13000);
        new Handler(Looper.getMainLooper()).post(() -> complete(snapshot, error, false));
    }

    /** An upload tells its snapshot; a download tells the download snapshot, its bytes so far of the total. */
    private void tellProgress(Handler main) {
        Loader download = new Loader() {
        };
        download.totalSize = totalByteCount;
        Object snapshot = destination == null ? new ko1(this, bytesTransferred) : new TimedPayload(download, null, bytesTransferred);
        for (ProgressListener listener : progress) main.post(() -> listener.onProgress(snapshot));
    }

    public DownloadTask onFailure(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    public DownloadTask addFailureListener(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    public DownloadTask onComplete(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    public DownloadTask addListener(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    /** Continues with a task made from this one, on the main looper when no executor is given. */
    public Task continueWithUrl(Executor executor, Continuation continuation) {
        return continueWithTask(executor != null ? executor : MAIN_THREAD, continuation);
    }

    /** The listeners of one kind of event: 0 progress, 1 success, 2 failure, 3 completion, 4 cancellation; a success or completion listener is told as the interface it implements. */
    public static final class Registry {
        private final DownloadTask task;
        private final int kind;

        Registry(DownloadTask task, int kind) {
            this.task = task;
            this.kind = kind;
        }

        @SuppressWarnings("unchecked")
        public Registry addListener(Activity activity, Executor executor, Object listener) {
            Executor runner = executor != null ? executor : MAIN_THREAD;
            switch (kind) {
                case 0:
                    // The executor is ignored for progress listeners here, and tellProgress always
                    // calls them through the main looper. Firebase Storage runs them on the
                    // executor it is given.
                    if (listener instanceof ProgressListener) task.progress.add((ProgressListener) listener);
                    break;
                case 1:
                case 3:
                    if (listener instanceof OnCompleteListener) {
                        task.addOnCompleteListener(runner, (OnCompleteListener) listener);
                    } else if (listener instanceof OnSuccessListener) {
                        task.addOnSuccessListener(runner, (OnSuccessListener<Object>) listener);
                    }
                    break;
                case 2:
                    if (listener instanceof OnFailureListener) task.addOnFailureListener(runner, (OnFailureListener) listener);
                    break;
                default:
                    if (listener instanceof OnCanceledListener) task.addOnCanceledListener((OnCanceledListener) listener);
                    break;
            }
            return this;
        }

        public Registry add(Activity activity, Executor executor, Object listener) {
            return addListener(activity, executor, listener);
        }

        public Registry register(Activity activity, Executor executor, Object listener) {
            return addListener(activity, executor, listener);
        }

        public Registry c(Activity activity, Executor executor, Object listener) {
            return addListener(activity, executor, listener);
        }
    }
}
