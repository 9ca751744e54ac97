// Stand-in for Firebase Messaging's request to its service: the intent and the task completed once the service handled it.
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public class PendingTaskHolder {
    public final Intent intent;
    public final TaskCompletionSource<Void> completionSource = new TaskCompletionSource<>();

    public PendingTaskHolder(Intent intent) {
        this.intent = intent;
    }
}
