// Stand-in for Room's DBUtil.query, as the renamed build calls it.
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

public final class QueryUtils {
    private QueryUtils() {
    }

    public static Cursor query(RoomDatabase database, BoundQuery query) {
        return DBUtil.query(database, query.query, false, null);
    }
}
