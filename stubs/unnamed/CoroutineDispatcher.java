// Stand-in for Room's RoomDatabase, under the name the renamed build gives it (SwitchTask reads a database through it).
package unnamed;

import androidx.room.RoomDatabase;

public abstract class CoroutineDispatcher extends RoomDatabase {
}
