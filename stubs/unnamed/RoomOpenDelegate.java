// Stand-in for Room's RoomOpenDelegate (creates, validates and migrates a database's tables), as the renamed build calls it.
package unnamed;

public abstract class RoomOpenDelegate {
    public final int version;
    public final String identityHash;
    public final String legacyIdentityHash;

    public RoomOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        this.version = version;
        this.identityHash = identityHash;
        this.legacyIdentityHash = legacyIdentityHash;
    }

    public abstract void createAllTables(SqliteConnection connection);

    public abstract void dropAllTables(SqliteConnection connection);

    public abstract void onCreate(SqliteConnection connection);

    public abstract void onOpen(SqliteConnection connection);

    public abstract void onPreMigrate(SqliteConnection connection);

    public abstract void onPostMigrate(SqliteConnection connection);

    public abstract ValidationResult onValidateSchema(SqliteConnection connection);
}
