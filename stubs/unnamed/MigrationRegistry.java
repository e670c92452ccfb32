// Stand-in for Room's RoomDatabase.MigrationContainer, as the renamed build calls it.
package unnamed;

import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.TreeMap;

public final class MigrationRegistry {
    /** Start version to (end version to migration). */
    public final LinkedHashMap<Integer, TreeMap<Integer, Migration>> migrations = new LinkedHashMap<>();

    public void addMigrations(Migration... steps) {
        for (Migration step : steps) {
            TreeMap<Integer, Migration> targets = migrations.get(step.startVersion);
            if (targets == null) {
                targets = new TreeMap<>();
                migrations.put(step.startVersion, targets);
            }
            // A second migration with the same start and end versions silently replaces the first
            // here, while Room's container replaces it and logs a warning.
            targets.put(step.endVersion, step);
        }
    }
}
