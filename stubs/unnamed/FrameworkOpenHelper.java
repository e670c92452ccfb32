// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper.OpenHelper (the SQLiteOpenHelper that calls a ConfigHolder), as the renamed build calls it.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class FrameworkOpenHelper extends SQLiteOpenHelper {
    public final Object dbRef;
    public final ConfigHolder callback;
    public final boolean allowDataLoss;

    public FrameworkOpenHelper(Context context, String name, Object dbRef, ConfigHolder callback, boolean allowDataLoss) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLoss = allowDataLoss;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Every callback here wraps db in a new FrameworkDatabase. androidx.sqlite's helper
        // instead reuses the one wrapper it holds for the same SQLiteDatabase.
        callback.onConfigure(new FrameworkDatabase(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new FrameworkDatabase(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new FrameworkDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(new FrameworkDatabase(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new FrameworkDatabase(db));
    }
}
