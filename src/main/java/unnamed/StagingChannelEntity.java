/*
 * Write-side subtype of ChannelRecord that adds no fields; it passes all four values straight to
 * the parent.
 */
package unnamed;

/** A staged channel as the repository writes it to capability_scan_staging_channels. */
public final class StagingChannelEntity extends ChannelRecord {
    public StagingChannelEntity(int position, String sourceId, String channelId, String json) {
        super(position, sourceId, channelId, json);
    }
}
