// The callbacks the renamed build's merged helper answers as a start listener, a status listener
// and a SQLite open helper factory (AndroidX SupportSQLiteOpenHelper.Factory.create).
package unnamed;

public interface Startable {
    void onStart();

    void onStatus(StatusEvent event);

    SqliteHelper createPlayer(PlaybackToggle configuration);
}
