// Stand-in for Firebase Storage's reference under its short names: a() a child, b() delete, f() upload.
package unnamed;

import com.google.android.gms.tasks.Task;

public class au4 extends StorageNode implements CommentForm, CommentUploadState {
    public au4(gr1 storage, String path) {
        super(storage, path);
    }

    public Task b() {
        return delete();
    }
}
