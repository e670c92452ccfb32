/*
 * Adapts an Android SQLiteStatement to UpdatableStatement, handing the statement to the binder
 * superclass for binding.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramBinder implements UpdatableStatement {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement sQLiteStatement) {
        super(sQLiteStatement);
        this.statement = sQLiteStatement;
    }

    /**
     * Returns the affected-row count that SQLiteStatement reports.
     */
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
