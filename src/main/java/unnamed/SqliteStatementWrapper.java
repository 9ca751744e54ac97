/*
 * Wraps an SQLiteStatement as a CompiledStatement, passing it to SqliteProgramWrapper and also
 * keeping it as a typed field.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

/* Sqlite wrapper */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements CompiledStatement
{
    public final SQLiteStatement sqliteStatement;

    public SqliteStatementWrapper(SQLiteStatement statement)
    {
        super(statement);
        this.sqliteStatement = statement;
    }
}
