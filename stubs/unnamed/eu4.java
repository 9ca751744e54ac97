// Stand-in for Firebase Storage's task under its short names: h() starts it, b() continues it.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.concurrent.Executor;

public class eu4 extends DownloadTask {
    /** The success listeners. */
    public final Registry b = successRegistry;
    /** The failure listeners. */
    public final Registry f = failureListeners;

    public eu4(StorageNode reference, StorageNode.Source source, File destination, boolean callerStream) {
        super(reference, source, destination, callerStream);
    }

    public boolean h() {
        return start();
    }

    public eu4 a(OnFailureListener listener) {
        addOnFailureListener(listener);
        return this;
    }

    public Task b(Executor executor, Continuation continuation) {
        return continueWithUrl(executor, continuation);
    }
}
