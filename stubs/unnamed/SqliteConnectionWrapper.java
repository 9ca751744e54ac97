// Stand-in for AndroidX Room's SupportSQLiteConnection: a connection over a SupportSQLiteDatabase.
package unnamed;

public class SqliteConnectionWrapper implements LookupResult {
    public final SupportDatabase database;

    public SqliteConnectionWrapper(SupportDatabase database) {
        this.database = database;
    }
}
