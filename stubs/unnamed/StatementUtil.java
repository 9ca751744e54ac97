// Stand-in for AndroidX Room's SQLiteStatementUtil.
package unnamed;

public final class StatementUtil {
    private StatementUtil() {
    }

    /** The index of the column; -1 when the result has no such column. */
    public static int getColumnIndex(PreparedQuery query, String name) {
        return query.getColumnIndex(name);
    }
}
