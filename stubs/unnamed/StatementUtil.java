// Stand-in for Room's SQLiteStatementUtil, under another name the renamed build gives it.
package unnamed;

public final class StatementUtil {
    private StatementUtil() {
    }

    public static int getColumnIndexOrThrow(DbStatement statement, String name) {
        return SqliteUtils.columnIndexOrThrow(statement, name);
    }
}
