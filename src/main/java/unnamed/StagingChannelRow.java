/*
 * Read-side twin of the entity type: the same four values go to ChannelRecord, and no state is
 * added.
 */
package unnamed;

/** A staged channel as the DAO reads it back from capability_scan_staging_channels. */
public final class StagingChannelRow extends ChannelRecord {
    public StagingChannelRow(int position, String sourceId, String channelId, String json) {
        super(position, sourceId, channelId, json);
    }
}
