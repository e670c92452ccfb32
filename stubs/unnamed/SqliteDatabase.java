// Stand-in for androidx.sqlite's SupportSQLiteDatabase, as the renamed build calls it.
package unnamed;

import android.database.Cursor;

public interface SqliteDatabase {
    Cursor query(String sql);

    /** execSQL: runs one statement that returns no rows. */
    void execute(String sql);
}
