// Stand-in for Room's SQLiteStatementUtil, under another name the renamed build gives it.
package unnamed;

public final class ColumnLookup {
    private ColumnLookup() {
    }

    public static int columnIndexOfName(DbStatement statement, String name) {
        return SqliteUtils.columnIndexOrThrow(statement, name);
    }
}
