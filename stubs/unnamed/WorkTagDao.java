// Stand-in for WorkManager's WorkTagDao, as the renamed build calls it.
package unnamed;

import java.util.ArrayList;

public interface WorkTagDao {
    ArrayList<String> getTagsForWorkSpecId(String workSpecId);
}
