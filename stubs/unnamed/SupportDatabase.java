// Stand-in for AndroidX SQLite's SupportSQLiteDatabase.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * AndroidX's is an interface.
 */
public class SupportDatabase {
    public final SQLiteDatabase database;

    public SupportDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
