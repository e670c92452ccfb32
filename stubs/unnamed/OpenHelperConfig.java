// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper (a SqliteHelper that opens its SQLiteOpenHelper on first use), as the renamed build calls it.
package unnamed;

import android.content.Context;

import java.io.File;

public class OpenHelperConfig extends OpenHelperBase {
    public final Context context;
    public final String name;
    public final ConfigHolder callback;
    public final boolean useNoBackupDirectory;
    public final boolean allowDataLoss;
    public boolean writeAheadLoggingEnabled;
    private FrameworkOpenHelper delegate;

    public OpenHelperConfig(Context context, String name, ConfigHolder callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        this.context = context;
        this.name = name;
        this.callback = callback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.allowDataLoss = allowDataLoss;
    }

    /** A named database goes under the no-backup directory when asked; a null name is in memory. */
    @Override
    public synchronized FrameworkOpenHelper getDelegate() {
        if (delegate == null) {
            String path = name != null && useNoBackupDirectory ? new File(context.getNoBackupFilesDir(), name).getAbsolutePath() : name;
            delegate = new FrameworkOpenHelper(context, path, null, callback, allowDataLoss);
            delegate.setWriteAheadLoggingEnabled(writeAheadLoggingEnabled);
        }
        return delegate;
    }

    @Override
    public SqliteDatabase getWritableDatabase() {
        // Each call wraps the database in a new FrameworkDatabase, while androidx's helper keeps
        // and hands back one wrapper per open database.
        return new FrameworkDatabase(getDelegate().getWritableDatabase());
    }

    @Override
    public String getDatabaseName() {
        return name;
    }

    @Override
    public synchronized void setWriteAheadLoggingEnabled(boolean enabled) {
        writeAheadLoggingEnabled = enabled;
        if (delegate != null) {
            delegate.setWriteAheadLoggingEnabled(enabled);
        }
    }

    @Override
    public synchronized void close() {
        if (delegate != null) {
            delegate.close();
        }
    }
}
