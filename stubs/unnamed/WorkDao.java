// Stand-in for AndroidX WorkManager WorkSpecDao's implementation, under another of its names.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkDao extends WorkSpecStore {
    public WorkDao(WorkDatabase database) {
        super(database);
    }
}
