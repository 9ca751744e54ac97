// Stand-in for Firestore's SQLite query; the in-memory store has no database.
package unnamed;

import android.database.Cursor;
import android.database.MatrixCursor;

public class nh2 {
    public final String sql;
    public Object[] args;

    public nh2(String sql) {
        this.sql = sql;
    }

    /** Binds the arguments. */
    public nh2 m(Object[] args) {
        this.args = args;
        return this;
    }

    /** Gives each row to the processor; there are none. */
    public int v(sc4 processor) {
        return 0;
    }

    /** The rows; there are none. */
    public Cursor D() {
        return new MatrixCursor(new String[0]);
    }
}
