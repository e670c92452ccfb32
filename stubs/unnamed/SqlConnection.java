// Stand-in for androidx.sqlite's SQLiteConnection, under a third name the renamed build gives it.
package unnamed;

public interface SqlConnection extends AutoCloseable {
    SqlStatement prepare(String sql);

    @Override
    void close();
}
