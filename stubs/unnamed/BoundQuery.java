// Stand-in for Room's RoomSQLiteQuery (a pooled query with its bound arguments), as the renamed build calls it.
package unnamed;

import androidx.room.RoomSQLiteQuery;

public final class BoundQuery {
    public final RoomSQLiteQuery query;

    private BoundQuery(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static BoundQuery acquire(int argumentCount, String sql) {
        return new BoundQuery(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void bindNull(int index) {
        query.bindNull(index);
    }

    public void bindString(int index, String value) {
        query.bindString(index, value);
    }

    public void bindLong(int index, long value) {
        query.bindLong(index, value);
    }

    public void release() {
        query.release();
    }
}
