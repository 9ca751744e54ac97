// Stand-in for AndroidX SQLite's SQLiteConnection.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Has no close, unlike AndroidX's SQLiteConnection; prepare wraps the framework's compiled
 * statement.
 */
public class SqlConnection {
    public final SQLiteDatabase database;

    public SqlConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public SqlStatement prepare(String sql) {
        return new SqlStatement(database.compileStatement(sql));
    }
}
