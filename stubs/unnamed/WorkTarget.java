// Stand-in for AndroidX WorkManager WorkManagerImpl, as the target of cancellations.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkTarget {
    public final WorkDatabase database;

    public WorkTarget(WorkDatabase database) {
        this.database = database;
    }
}
