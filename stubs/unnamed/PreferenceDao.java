// Stand-in for AndroidX WorkManager PreferenceDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class PreferenceDao {
    public final WorkDatabase database;
    public final InsertAdapter insertAdapter;

    /**
     * The adapter is passed in; WorkManager's generated class builds its own.
     */
    public PreferenceDao(WorkDatabase database, InsertAdapter insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }
}
