// Stand-in for Firebase Storage's continuation that asks, after an upload, for the object's download URL.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class eu3 implements Continuation {
    public final StorageNode reference;
    public final int kind;

    public eu3(StorageNode reference, int kind) {
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) throws Exception {
        if (!task.isSuccessful()) throw task.getException();
        return reference.getDownloadUrl();
    }
}
