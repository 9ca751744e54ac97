// Stand-in for AndroidX SQLite's SQLiteConnection, for queries.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnection {
    public final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public PreparedQuery prepare(String sql) {
        return new PreparedQuery(database, sql);
    }
}
