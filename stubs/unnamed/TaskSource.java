// Stand-in for Firebase Messaging's request to its service (one of its names here).
package unnamed;

import android.content.Intent;

public class TaskSource extends PendingTaskHolder {
    public TaskSource(Intent intent) {
        super(intent);
    }
}
