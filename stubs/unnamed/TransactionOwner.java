// Stand-in for Firestore's SQLite persistence; the in-memory store keeps no local database, so its statements are refused.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class TransactionOwner {
    public SQLiteDatabase database;
    public final ReferenceRecorder referenceRecorder = new ReferenceRecorder();
    public ActionCallbackAdapter callbackAdapter;
    public final TransactionState transactionState = new TransactionState();

    public ReferenceRecorder getReferenceDelegate() {
        return referenceRecorder;
    }

    public ReferenceRecorder sequenceTracker() {
        return referenceRecorder;
    }

    /** Binds the arguments to the statement's placeholders, in order. */
    public static void bindArgs(SQLiteStatement statement, Object[] args) {
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg == null) {
                statement.bindNull(i + 1);
            } else if (arg instanceof String) {
                statement.bindString(i + 1, (String) arg);
            } else if (arg instanceof Integer || arg instanceof Long) {
                statement.bindLong(i + 1, ((Number) arg).longValue());
            } else if (arg instanceof Double) {
                statement.bindDouble(i + 1, (Double) arg);
            } else if (arg instanceof byte[]) {
                statement.bindBlob(i + 1, (byte[]) arg);
            } else {
                throw new IllegalArgumentException("Unknown argument " + arg + " of type " + arg.getClass());
            }
        }
    }

    /**
     * Throws, where Firestore's SQLite persistence runs the work inside a database transaction.
     */
    public Object runTransaction(String action, Object work) {
        throw refused();
    }

    /**
     * Throws for every statement, unlike Firestore, which runs it on the local SQLite database.
     */
    public void execute(String sql, Object... args) {
        throw refused();
    }

    public int executeUpdate(String sql, Object... args) {
        throw refused();
    }

    public Query query(String sql) {
        return new Query(sql);
    }

    public Object keyFor(Object user) {
        throw refused();
    }

    public CallbackState queueFor(Object user, Object key) {
        throw refused();
    }

    public OverlayCache overlayCacheFor(Object user) {
        throw refused();
    }

    private static UnsupportedOperationException refused() {
        return new UnsupportedOperationException("No local persistence in the in-memory store");
    }

    /** A query of the local database. */
    public static final class Query {
        public final String sql;

        public Query(String sql) {
            this.sql = sql;
        }

        /** Gives each row to the consumer; there are none. */
        public int consume(Object consumer) {
            return 0;
        }

        /**
         * An empty cursor with no columns, whatever the SQL, where Firestore opens one over the
         * database.
         */
        public Cursor openCursor() {
            return new android.database.MatrixCursor(new String[0]);
        }
    }
}
