// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Factory, as the renamed build calls it.
package unnamed;

public interface OpenHelperFactory {
    SqliteHelper createDatabase(PlaybackToggle configuration);
}
