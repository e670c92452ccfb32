// Stand-in for Media3's StandaloneDatabaseProvider with its name and version given by the caller: the
// SQLite database that SimpleCache keeps its index in. Media3 creates its own tables.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.media3.database.DatabaseProvider;

public final class CacheDatabaseHelper extends SQLiteOpenHelper implements DatabaseProvider {
    public CacheDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * A downgrade throws, as SQLiteOpenHelper's default does; StandaloneDatabaseProvider drops
     * every table instead.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
