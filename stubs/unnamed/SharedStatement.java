// Stand-in for Room's SharedSQLiteStatement, as the renamed build calls it.
package unnamed;

public class SharedStatement {
    public final CoroutineDispatcher database;
    public final int kind;
    public final String sql;

    public SharedStatement(CoroutineDispatcher database, int kind) {
        this(database, kind, null);
    }

    public SharedStatement(CoroutineDispatcher database, int kind, String sql) {
        this.database = database;
        this.kind = kind;
        this.sql = sql;
    }

    /** The statement's SQL; a statement made without SQL cannot be compiled. */
    public String createQuery() {
        if (sql == null) {
            throw new IllegalStateException("No SQL for shared statement kind " + kind);
        }
        return sql;
    }
}
