/*
 * Wraps one ChannelImageKey. Equality and hash come from the key alone, so key must be non-null
 * before a request is compared or hashed.
 */
package unnamed;

/**
 * A request for the image that key names.
 */
public final class ChannelImageRequest {
    public final ChannelImageKey key;

    public ChannelImageRequest(ChannelImageKey key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChannelImageRequest && key.equals(((ChannelImageRequest) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "ChannelImageRequest(key=" + key + ")";
    }
}
