// Stand-in for Room's RoomConnectionManager: the connection pool and, when Room wraps one, the open helper.
package unnamed;

public final class ConnectionManager {
    public final ConnectionPool pool;
    public final SqliteHelper database;

    public ConnectionManager(ConnectionPool pool, SqliteHelper database) {
        this.pool = pool;
        this.database = database;
    }
}
