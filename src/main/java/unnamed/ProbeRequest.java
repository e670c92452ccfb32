/*
 * Carries one probe job and turns its handler into an address and a Media3 MediaItem.
 */
package unnamed;

import androidx.media3.common.MediaItem;

/**
 * One line of a channel to probe for its capability: the source it belongs to, the key the result
 * is filed under, the line (a resolved line or its address) and the source's settings.
 */
public final class ProbeRequest {
    public final String sourceId;
    public final String channelId;
    /**
     * Untyped: url() accepts a ResolvedMedia, a PlaylistVariant, or any object whose toString is
     * the address.
     */
    public final Object handler;
    public final Object settings;

    public ProbeRequest(String sourceId, String channelId, Object handler, Object settings) {
        this.sourceId = sourceId;
        this.channelId = channelId;
        this.handler = handler;
        this.settings = settings;
    }

    /** The address to open: a resolved line's URL, or the handler itself when it is an address. */
    public String url() {
        // Checked in the order ResolvedMedia, then PlaylistVariant, then toString; a null handler
        // yields null.
        Object handler = this.handler;
        if (handler instanceof ResolvedMedia) {
            return ((ResolvedMedia) handler).url;
        }
        if (handler instanceof PlaylistVariant) {
            return ((PlaylistVariant) handler).url;
        }
        return handler != null ? handler.toString() : null;
    }

    public MediaItem mediaItem() {
        // Builds a new MediaItem on every call from url() alone, so settings and ids do not travel
        // with it.
        return MediaItem.fromUri(url());
    }
}
