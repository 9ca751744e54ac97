// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallback3 extends android.os.Binder {
    public TaskCompletionSource taskCompletionSource;
    public ResultCallback3(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }
}
