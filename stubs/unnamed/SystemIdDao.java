// Stand-in for AndroidX WorkManager SystemIdDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Has no query or insert methods.
 */
public class SystemIdDao {
    public final WorkDatabase database;
    public final InsertAdapter insertAdapter;

    public SystemIdDao(WorkDatabase database, InsertAdapter insertAdapter) {
        this.database = database;
        this.insertAdapter = insertAdapter;
    }
}
