// Stand-in for Firebase Messaging's connection to the app's messaging service: hands a message intent to the service.
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentDelivery {
    public static Task deliver(Context context, Intent intent, boolean foreground) {
        TaskCompletionSource source = new TaskCompletionSource();
        try {
            context.startService(intent);
            source.setResult(null);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
