// Stand-in for AndroidX WorkManager WorkSpecDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class WorkSpecStore {
    public final WorkDatabase database;
    public InsertAdapter insertAdapter;

    public WorkSpecStore(WorkDatabase database) {
        this.database = database;
    }
}
