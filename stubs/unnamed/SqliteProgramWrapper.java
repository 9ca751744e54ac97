// Stand-in for AndroidX SQLite's FrameworkSQLiteProgram.
package unnamed;

import android.database.sqlite.SQLiteProgram;

/**
 * Unlike AndroidX's FrameworkSQLiteProgram, this has no bindDouble, clearBindings or close.
 */
public class SqliteProgramWrapper {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    public void bindLong(int index, long value) {
        program.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        program.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    public void bindNull(int index) {
        program.bindNull(index);
    }
}
