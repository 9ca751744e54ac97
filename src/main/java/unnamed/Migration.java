/*
 * Base class for a single schema migration step between two version numbers. The connection
 * overload unwraps a SqliteConnectionWrapper to its SupportDatabase and calls the database
 * overload, whose default throws, so subclasses must override one of them. Each getClass call
 * throws NullPointerException on a null argument.
 */
package unnamed;

public abstract class Migration {

    public final int startVersion;
    public final int endVersion;

    public Migration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate(SupportDatabase db) {
        //noinspection DataFlowIssue
        db.getClass();
        throw new UnsupportedMigrationException("Migration functionality with a " +
                "SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the " +
                "migrate(SupportSQLiteDatabase) function."
        );
    }

    public void migrate(LookupResult connection) {
        //noinspection DataFlowIssue
        connection.getClass();
        // Any other connection type throws unless a subclass overrides this overload.
        if(!(connection instanceof SqliteConnectionWrapper)){
            throw new UnsupportedMigrationException("Migration functionality with a " +
                    "provided SQLiteDriver requires overriding the " +
                    "migrate(SQLiteConnection) function.");
        }
        SupportDatabase db = ((SqliteConnectionWrapper)connection).database;
        migrate(db);
    }
}
