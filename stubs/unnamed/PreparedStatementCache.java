// Stand-in for Room's connection that keeps its prepared statements in a cache (Room's pooled connection), as the renamed build calls it.
package unnamed;

public final class PreparedStatementCache {
    public final SQLiteConnection connection;

    public PreparedStatementCache(SQLiteConnection connection) {
        this.connection = connection;
    }
}
