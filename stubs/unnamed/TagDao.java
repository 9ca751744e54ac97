// Stand-in for AndroidX WorkManager WorkTagDao's implementation.
package unnamed;

import androidx.work.impl.WorkDatabase;

public class TagDao {
    public final WorkDatabase database;
    public InsertAdapter insertAdapter;

    public TagDao(WorkDatabase database) {
        this.database = database;
    }
}
