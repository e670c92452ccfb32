// Stand-in for androidx.sqlite's SQLiteConnection, as the renamed build calls it.
package unnamed;

public interface SQLiteConnection extends DbConnection {
    @Override
    SqliteStatement prepare(String sql);
}
