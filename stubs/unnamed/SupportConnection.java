// Stand-in for Room's connection over a SupportSQLiteDatabase (androidx.room.driver.SupportSQLiteConnection), as the renamed build calls it.
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class SupportConnection implements SqliteConnection {
    public final SupportSQLiteDatabase db;

    public SupportConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SqlStatement prepare(String sql) {
        return new SupportStatement(db, sql);
    }

    /** The database belongs to its open helper, which closes it. */
    @Override
    public void close() {
    }
}
