// Stand-in for AndroidX WorkManager WorkProgressDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class ProgressDao {
    public final WorkDatabase database;
    public final InsertAdapter insertAdapter;

    /**
     * Takes its insert adapter as an argument and has no queries, while WorkManager's
     * implementation builds its adapters from the database.
     */
    public ProgressDao(WorkDatabase database, InsertAdapter insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }
}
