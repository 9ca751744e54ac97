// Stand-in for Firebase Storage's reference: one object path in the bucket folder.
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Keeps each object as a file under a local bucket folder, not in a remote bucket, so
 * getDownloadUrl gives a file URI rather than an HTTPS download URL.
 */
public class StorageNode {
    public final gr1 storage;
    /** The object path, without a leading slash; "" for the root. */
    public final String path;

    public StorageNode(gr1 storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public au4 child(String name) {
        // An empty name gives back this path, unlike Firebase, which rejects an empty child name.
        String trimmed = name.replaceAll("^/+|/+$", "");
        return new au4(storage, path.isEmpty() ? trimmed : trimmed.isEmpty() ? path : path + "/" + trimmed);
    }

    public au4 a(String name) {
        return child(name);
    }

    /** The object's file in the bucket folder. */
    public File file() {
        return new File(storage.bucket, path);
    }

    public if5 putFile(Uri uri, Object metadata) {
        if5 task = new if5(this, metadata, uri);
        task.start();
        return task;
    }

    public if5 upload(Uri uri, Object metadata) {
        return putFile(uri, metadata);
    }

    public if5 f(Uri uri, Object metadata) {
        return putFile(uri, metadata);
    }

    /** Copies the object into the file. */
    public DownloadTask getFile(File destination) {
        DownloadTask task = new DownloadTask(this, () -> {
            File source = file();
            if (!source.isFile()) throw new StorageException("Object does not exist at location.", 404);
            return new FileInputStream(source);
        }, destination);
        task.start();
        return task;
    }

    public DownloadTask downloadToFile(File destination) {
        return getFile(destination);
    }

    public DownloadTask downloadTo(File destination) {
        return getFile(destination);
    }

    /** A file URL of the object, or a failure when it does not exist. */
    public Task getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            File file = file();
            if (file.isFile()) {
                source.setResult(Uri.fromFile(file));
            } else {
                source.setException(new StorageException("Object does not exist at location.", 404));
            }
        });
        return source.getTask();
    }

    public Task delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (file().delete()) {
                source.setResult(null);
            } else {
                source.setException(new StorageException("Object does not exist at location.", 404));
            }
        });
        return source.getTask();
    }

    /** Opens the data to upload. */
    interface Source {
        InputStream open() throws Exception;
    }
}
