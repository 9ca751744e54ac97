// Stand-in for AndroidX SQLite's SQLiteStatement, for reading rows.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** A query whose arguments are bound first; the rows are read once the first row or column is asked for. */
public class PreparedQuery {
    public final SQLiteDatabase database;
    public final String sql;
    private final ArrayList<String> args = new ArrayList<>();
    private Cursor cursor;

    public PreparedQuery(SQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    public void bindLong(int index, long value) {
        bind(index, Long.toString(value));
    }

    public void bindText(int index, String value) {
        bind(index, value);
    }

    private void bind(int index, String value) {
        while (args.size() < index) {
            args.add(null);
        }
        args.set(index - 1, value);
    }

    private Cursor cursor() {
        if (cursor == null) {
            cursor = database.rawQuery(sql, args.toArray(new String[0]));
        }
        return cursor;
    }

    public int getColumnIndex(String name) {
        return cursor().getColumnIndex(name);
    }

    /** Moves to the next row; false when there is none. */
    public boolean step() {
        return cursor().moveToNext();
    }

    public String getText(int column) {
        return cursor().getString(column);
    }

    public long getLong(int column) {
        return cursor().getLong(column);
    }

    public byte[] getBlob(int column) {
        return cursor().getBlob(column);
    }

    public boolean isNull(int column) {
        return cursor().isNull(column);
    }

    public void close() {
        if (cursor != null) {
            cursor.close();
        }
    }
}
