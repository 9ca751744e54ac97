// Stand-in for AndroidX WorkManager WorkManagerImpl, as the holder of its database.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkManagerHolder {
    public final WorkDatabase workDatabase;

    public WorkManagerHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
