// Stand-in for AndroidX Room's DBUtil.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class RoomQueries {
    private RoomQueries() {
    }

    /** Runs a query block on the database. */
    public static Object runQuery(WorkDatabase database, boolean readOnly, boolean inTransaction, Object block) {
        return database.runQuery(readOnly, inTransaction, block);
    }
}
