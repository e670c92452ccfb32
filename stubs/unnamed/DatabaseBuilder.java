// Stand-in for Room's RoomDatabase.Builder, as the renamed build calls it; build hands on to Room's own builder.
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import java.util.ArrayList;

public final class DatabaseBuilder {
    public final Context context;
    public final Class klass;
    public final String name;
    public final ArrayList<Migration> migrations = new ArrayList<>();

    public DatabaseBuilder(Context context, Class klass, String name) {
        this.context = context;
        this.klass = klass;
        this.name = name;
    }

    public DatabaseBuilder addMigrations(Migration... steps) {
        for (Migration step : steps) {
            migrations.add(step);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public RoomDatabase build() {
        return Room.databaseBuilder(context, (Class<RoomDatabase>) klass, name)
                .addMigrations(migrations.toArray(new Migration[0]))
                .build();
    }
}
