// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback, as the renamed build calls it.
package unnamed;

public abstract class ConfigHolder {
    public final int version;

    protected ConfigHolder(int version) {
        this.version = version;
    }

    public void onConfigure(SqliteDatabase db) {
    }

    public abstract void onCreate(SqliteDatabase db);

    public abstract void onUpgrade(SqliteDatabase db, int oldVersion, int newVersion);

    public void onDowngrade(SqliteDatabase db, int oldVersion, int newVersion) {
        throw new android.database.sqlite.SQLiteException("Can't downgrade database from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SqliteDatabase db) {
    }
}
