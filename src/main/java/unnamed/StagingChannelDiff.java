/*
 * Immutable pair of lists for one source's staging sync; both lists are stored as given, not
 * copied.
 */
package unnamed;

import java.util.List;

/** What a staging sync writes for one source: the rows to upsert and the channel ids to delete. */
public final class StagingChannelDiff {
    public final List<StagingChannelEntity> upserts;
    public final List<String> removedIds;

    public StagingChannelDiff(List<StagingChannelEntity> upserts, List<String> removedIds) {
        this.upserts = upserts;
        this.removedIds = removedIds;
    }
}
