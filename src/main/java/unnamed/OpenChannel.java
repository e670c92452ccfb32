/*
 * An Action carrying a channel id; two instances are equal when their ids match.
 */
package unnamed;

/** Plays the channel with this id. */
public final class OpenChannel implements Action {
    public final String channelId;

    public OpenChannel(String channelId) {
        this.channelId = channelId;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals lets two null ids compare equal; hashCode gives 0 for a null id.
        return o instanceof OpenChannel && java.util.Objects.equals(channelId, ((OpenChannel) o).channelId);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(channelId);
    }
}
