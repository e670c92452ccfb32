// Stand-in for WorkManager's WorkSpecDao, as the renamed build calls it.
package unnamed;

public interface WorkSpecDao {
    WorkSpec getWorkSpec(String id);
}
