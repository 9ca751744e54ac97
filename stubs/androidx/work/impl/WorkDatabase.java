// Stand-in for AndroidX WorkManager WorkDatabase.
package androidx.work.impl;

import unnamed.TagDao;
import unnamed.WorkSpecDao;

public abstract class WorkDatabase {
    /** The work-spec DAO. */
    public abstract WorkSpecDao w();

    /** The work-tag DAO. */
    public abstract TagDao x();
}
