// Stand-in for AndroidX WorkManager WorkDatabase.
package androidx.work.impl;

import java.util.concurrent.Callable;

import unnamed.TagDao;
import unnamed.WorkSpecDao;

public abstract class WorkDatabase {
    /** The work-spec DAO. */
    public abstract WorkSpecDao w();

    /** The work-tag DAO. */
    public abstract TagDao x();

    /** Runs the callable in one transaction and gives its result. */
    public abstract Object n(Callable callable);

    /** Runs a DAO query block. */
    public abstract Object runQuery(boolean readOnly, boolean inTransaction, Object block);
}
