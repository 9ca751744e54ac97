// Stand-in for AndroidX SQLite's SQLiteStatement.
package unnamed;

import android.database.sqlite.SQLiteStatement;

public class SqlStatement {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindText(int index, String value) {
        statement.bindString(index, value);
    }

    // Value first, then index.
    public void bindBlob(byte[] value, int index) {
        statement.bindBlob(index, value);
    }

    /** Runs the statement; a write gives no row, so this is false. */
    public boolean step() {
        statement.execute();
        return false;
    }

    public void close() {
        statement.close();
    }
}
