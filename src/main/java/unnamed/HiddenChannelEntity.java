/*
 * Adds no state; since ExtraStreamDto compares exact classes, it equals only another
 * HiddenChannelEntity.
 */
package unnamed;

/** A hidden channel as the repository writes it to hidden_channels. */
public final class HiddenChannelEntity extends ExtraStreamDto {
    public HiddenChannelEntity(int position, String sourceId, String streamUrl, String channelId, String name) {
        super(position, sourceId, streamUrl, channelId, name);
    }
}
