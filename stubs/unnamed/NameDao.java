// Stand-in for AndroidX WorkManager WorkNameDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class NameDao {
    public final WorkDatabase database;
    public final InsertAdapter insertAdapter;

    public NameDao(WorkDatabase database, InsertAdapter insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }
}
