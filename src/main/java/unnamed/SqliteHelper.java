/*
 * Contract for a closeable handle that provides a writable SQLite database, reports the database
 * name and toggles write-ahead logging.
 */
package unnamed;

import java.io.Closeable;

public interface SqliteHelper extends Closeable {

    SqliteDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
