// Stand-in for androidx.sqlite's SQLiteStatement, as the renamed build calls it.
package unnamed;

public interface SqliteStatement extends DbStatement {
    default void bindString(int index, String value) {
        bindText(index, value);
    }
}
