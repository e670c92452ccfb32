// Stand-in for androidx.sqlite's SQLiteConnection, under the second name the renamed build gives it.
package unnamed;

public interface SqliteConnection extends SQLiteConnection, SqlConnection {
    @Override
    SqlStatement prepare(String sql);
}
