// Stand-in for androidx.sqlite's SQLiteConnection, as the renamed build calls it (the side that MultiFunction reads through).
package unnamed;

public interface DbConnection extends AutoCloseable {
    DbStatement prepare(String sql);

    @Override
    void close();
}
