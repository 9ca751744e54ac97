// Stand-in for AndroidX WorkManager DependencyDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class DependencyDao {
    public final WorkDatabase database;
    public final InsertAdapter insertAdapter;

    public DependencyDao(WorkDatabase database, InsertAdapter insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }
}
