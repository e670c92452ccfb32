// Stand-in for Room's SQLiteStatementUtil (column lookups on a statement), as the renamed build calls it.
package unnamed;

import java.util.ArrayList;

public final class SqliteUtils {
    private SqliteUtils() {
    }

    /** Index of the column with exactly this name, or -1. */
    public static int columnIndexOf(DbStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }

    /** Like columnIndexOf, but a column reported with backticks around its name matches too. */
    public static int columnIndex(DbStatement statement, String name) {
        int index = columnIndexOf(statement, name);
        if (index >= 0) {
            return index;
        }
        return columnIndexOf(statement, "`" + name + "`");
    }

    public static int columnIndexOrThrow(DbStatement statement, String name) {
        int index = columnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        int count = statement.getColumnCount();
        ArrayList<String> names = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            names.add(statement.getColumnName(i));
        }
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: " + names);
    }
}
