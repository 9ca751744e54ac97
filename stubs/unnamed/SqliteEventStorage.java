// Stands in for the transport runtime's SQLite event store, under a renamed name: an in-memory
// database that keeps the store's tables.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteEventStorage {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");

    public final StoreConfig config;
    public final TimeSource clock;
    public SQLiteDatabase database;
    public Provider2 namespaceProvider = () -> "";

    public SqliteEventStorage(StoreConfig config, TimeSource clock) {
        this.config = config;
        this.clock = clock;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
        }
        return database;
    }

    public Object runInTransaction(MultiTaskWrapper function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public void recordDroppedEvent(long count, DropReason reason, String transportName) {
    }

    // The id of the transport context row of the target, or null when there is none.
    public static Long findTransportContextId(SQLiteDatabase database, TransportTarget target) {
        try (Cursor cursor = database.query("transport_contexts", new String[]{"_id"},
                "backend_name = ?", new String[]{target.backendName}, null, null, null)) {
            return cursor.moveToNext() ? cursor.getLong(0) : null;
        } catch (RuntimeException noTable) {
            return null;
        }
    }

    /** The store's clock. */
    public interface TimeSource {
        long getTime();
    }
}
