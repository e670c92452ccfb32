// Stand-in for Media3's CachedContentIndex.DatabaseStorage, as the renamed build calls it: the cache
// index in one SQLite table per cache uid, kept through the served Media3 DatabaseProvider and VersionTable.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import androidx.media3.common.util.Assertions;
import androidx.media3.database.DatabaseIOException;
import androidx.media3.database.VersionTable;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class DatabaseIndexStorage implements IndexStorage {
    private static final String TABLE_PREFIX = androidx.media3.database.DatabaseProvider.TABLE_PREFIX + "CacheIndex";
    private static final int TABLE_VERSION = 1;
    private static final String[] COLUMNS = {"id", "key", "metadata"};
    private static final String TABLE_SCHEMA =
            "(id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)";

    /**
     * Neither this field nor pendingUpdates is set by this stub, so both stay null until a caller
     * assigns them; Media3's DatabaseStorage takes the provider in its constructor and creates an
     * empty pending map there.
     */
    public androidx.media3.database.DatabaseProvider databaseProvider;
    /** Entries changed since the last store by id; a null value marks a removed id. */
    public SparseArray<Object> pendingUpdates;
    private String hexString;
    private String tableName;

    @Override
    public void initialize(long uid) {
        hexString = Long.toHexString(uid);
        tableName = TABLE_PREFIX + hexString;
    }

    @Override
    public boolean exists() throws IOException {
        try {
            return VersionTable.getVersion(databaseProvider.getReadableDatabase(),
                    VersionTable.FEATURE_CACHE_CONTENT_METADATA, hexString) != VersionTable.VERSION_UNSET;
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void delete() throws IOException {
        try {
            SQLiteDatabase db = databaseProvider.getWritableDatabase();
            db.beginTransactionNonExclusive();
            try {
                VersionTable.removeVersion(db, VersionTable.FEATURE_CACHE_CONTENT_METADATA, hexString);
                db.execSQL("DROP TABLE IF EXISTS " + tableName);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void load(HashMap<String, CacheEntry> content, SparseArray<String> idToKey) throws IOException {
        Assertions.checkState(pendingUpdates.size() == 0);
        try {
            int version = VersionTable.getVersion(databaseProvider.getReadableDatabase(),
                    VersionTable.FEATURE_CACHE_CONTENT_METADATA, hexString);
            // A table of another version (or none) is replaced by an empty one.
            if (version != TABLE_VERSION) {
                SQLiteDatabase db = databaseProvider.getWritableDatabase();
                db.beginTransactionNonExclusive();
                try {
                    initializeTable(db);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }
            try (Cursor cursor = databaseProvider.getReadableDatabase()
                    .query(tableName, COLUMNS, null, null, null, null, null)) {
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String key = cursor.getString(1);
                    ContentMetadata metadata = StreamSourceManager.readEntries(
                            new DataInputStream(new ByteArrayInputStream(cursor.getBlob(2))));
                    content.put(key, new CacheEntry(id, key, metadata));
                    idToKey.put(id, key);
                }
            }
        } catch (SQLException e) {
            content.clear();
            idToKey.clear();
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void storeFully(HashMap<String, CacheEntry> content) throws IOException {
        try {
            SQLiteDatabase db = databaseProvider.getWritableDatabase();
            db.beginTransactionNonExclusive();
            try {
                initializeTable(db);
                for (CacheEntry entry : content.values()) {
                    addOrUpdateRow(db, entry);
                }
                db.setTransactionSuccessful();
                pendingUpdates.clear();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void storeIncremental(HashMap<String, CacheEntry> content) throws IOException {
        if (pendingUpdates.size() == 0) {
            return;
        }
        try {
            SQLiteDatabase db = databaseProvider.getWritableDatabase();
            db.beginTransactionNonExclusive();
            try {
                for (int i = 0; i < pendingUpdates.size(); i++) {
                    CacheEntry entry = (CacheEntry) pendingUpdates.valueAt(i);
                    if (entry == null) {
                        db.delete(tableName, "id = ?", new String[] {Integer.toString(pendingUpdates.keyAt(i))});
                    } else {
                        addOrUpdateRow(db, entry);
                    }
                }
                db.setTransactionSuccessful();
                pendingUpdates.clear();
            } finally {
                db.endTransaction();
            }
        } catch (SQLException e) {
            throw new DatabaseIOException(e);
        }
    }

    @Override
    public void onUpdate(CacheEntry entry) {
        pendingUpdates.put(entry.id, entry);
    }

    @Override
    public void onRemove(CacheEntry entry, boolean neverStored) {
        // An id that was never stored has no row to delete.
        if (neverStored) {
            pendingUpdates.delete(entry.id);
        } else {
            pendingUpdates.put(entry.id, null);
        }
    }

    private void initializeTable(SQLiteDatabase db) throws DatabaseIOException {
        VersionTable.setVersion(db, VersionTable.FEATURE_CACHE_CONTENT_METADATA, hexString, TABLE_VERSION);
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
        db.execSQL("CREATE TABLE " + tableName + " " + TABLE_SCHEMA);
    }

    private void addOrUpdateRow(SQLiteDatabase db, CacheEntry entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        StreamSourceManager.writeEntries(entry.metadata, new DataOutputStream(bytes));
        ContentValues values = new ContentValues();
        values.put("id", entry.id);
        values.put("key", entry.key);
        values.put("metadata", bytes.toByteArray());
        db.replaceOrThrow(tableName, null, values);
    }
}
