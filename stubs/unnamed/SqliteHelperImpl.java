// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper, under another name the renamed build gives it.
package unnamed;

import android.content.Context;

public final class SqliteHelperImpl extends OpenHelperConfig {
    public SqliteHelperImpl(Context context, String name, ConfigHolder callback, boolean useNoBackupDirectory, boolean allowDataLoss) {
        super(context, name, callback, useNoBackupDirectory, allowDataLoss);
    }
}
