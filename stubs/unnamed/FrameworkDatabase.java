// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase (SqliteDatabase over Android's SQLiteDatabase), as the renamed build calls it.
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class FrameworkDatabase implements SqliteDatabase {
    public final SQLiteDatabase db;

    public FrameworkDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    @Override
    public void execute(String sql) {
        db.execSQL(sql);
    }
}
