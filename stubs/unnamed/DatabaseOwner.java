// Stand-in for the Room object that holds its RoomDatabase (read by SwitchTask), as the renamed build calls it.
package unnamed;

public final class DatabaseOwner {
    public final CoroutineDispatcher database;

    public DatabaseOwner(CoroutineDispatcher database) {
        this.database = database;
    }
}
