// Stand-in for Firebase Storage's task under its short names: h() starts it, b() continues it.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.util.concurrent.Executor;

public class eu4 extends DownloadTask {
    public eu4(StorageNode reference, StorageNode.Source source, File destination, boolean callerStream) {
        super(reference, source, destination, callerStream);
    }

    public boolean h() {
        return start();
    }

    public Task b(Executor executor, Continuation continuation) {
        return continueWithUrl(executor, continuation);
    }
}
