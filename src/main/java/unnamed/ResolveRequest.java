/*
 * An input pair for picking a render target: the channel and its video output kind. No equals is
 * defined, so comparison is by identity.
 */
package unnamed;

/** Where a channel's video would be drawn, as ExoPlayerFactory.resolveRenderTarget decides it. */
public final class ResolveRequest {
    public final PlaylistChannel channel;
    public final VideoOutputKind outputKind;

    public ResolveRequest(PlaylistChannel channel, VideoOutputKind outputKind) {
        this.channel = channel;
        this.outputKind = outputKind;
    }
}
