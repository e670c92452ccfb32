// Stand-in for Room's EntityInsertionAdapter as WorkManager's generated DAOs hold it, as the renamed build calls it.
package unnamed;

import androidx.room.RoomDatabase;

public final class InsertionAdapter {
    public final RoomDatabase database;
    public final int kind;

    public InsertionAdapter(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
