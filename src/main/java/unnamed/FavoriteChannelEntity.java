/*
 * Carries one favorite_channels row; it adds nothing and passes the five values unchanged to the
 * StreamDto constructor.
 */
package unnamed;

/** A favourite channel as the repository writes it to favorite_channels. */
public final class FavoriteChannelEntity extends StreamDto {
    public FavoriteChannelEntity(int position, String sourceId, String streamUrl, String channelId, String name) {
        super(position, sourceId, streamUrl, channelId, name);
    }
}
