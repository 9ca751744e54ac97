// Stand-in for AndroidX WorkManager WorkSpecDao.
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class WorkSpecDao extends WorkDao {
    public WorkSpecDao(WorkDatabase database) {
        super(database);
    }

    /** The work infos of the work specs with this tag. */
    public abstract List c(String tag);
}
