/*
 * Wraps a single ChannelPlaybackProgressKey as a value object whose equality, hash code and text
 * all come from that key, so two targets match as map keys exactly when their keys are equal.
 */
package unnamed;

public final class ChannelPlaybackProgressTarget {
    public final ChannelPlaybackProgressKey key;

    public ChannelPlaybackProgressTarget(ChannelPlaybackProgressKey channelPlaybackProgressKey) {
        this.key = channelPlaybackProgressKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ChannelPlaybackProgressTarget) && this.key.equals(((ChannelPlaybackProgressTarget) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return "ChannelPlaybackProgressTarget(key=" + this.key + ")";
    }
}
