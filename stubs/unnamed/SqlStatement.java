// Stand-in for androidx.sqlite's SQLiteStatement, under a third name the renamed build gives it.
package unnamed;

public interface SqlStatement extends SqliteStatement {
}
