// Stand-in for AndroidX Room's DBUtil.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class QueryRunner {
    private QueryRunner() {
    }

    /** Runs a query block on the database. */
    public static Object run(WorkDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.runQuery(readOnly, inTransaction, block);
    }
}
