/*
 * Chooses a video output for a channel from its selected variant's configuration error, the
 * variant's probed capability and the HDR setting. It returns the channel paired with the chosen
 * VideoOutputKind.
 */
package unnamed;

/** Picks where a channel's video is drawn before an engine is built for it. */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /**
     * A line with a configuration error is BLOCKED. With HDR playback on, an HDR or UHD channel
     * goes to a SurfaceView, which passes HDR and large pictures to the display; every other
     * channel goes to a TextureView, which can fade and be preloaded.
     */
    public static ResolveRequest resolveRenderTarget(PlaylistChannel channel, boolean hdrPlayback) {
        // Without a selected variant there is no probe, so HDR is false and UHD rests only on
        // isLikelyUhd.
        PlaylistVariant variant = channel.getSelectedVariant();
        if (variant != null && variant.configurationError != null) {
            return new ResolveRequest(channel, VideoOutputKind.BLOCKED);
        }
        ProbeResult probe = variant != null ? variant.capability : null;
        // A missing dynamic range counts as not HDR, the same as SDR.
        boolean hdr = probe != null && probe.dynamicRange != null && probe.dynamicRange != DynamicRange.SDR;
        // The multiplication is done in long, so large dimensions cannot overflow an int. Example:
        // 3840 by 2160 gives 8,294,400, which is then compared against MAX_TEXTURE_PIXELS.
        boolean uhd = channel.isLikelyUhd || probe != null && probe.videoWidth != null && probe.videoHeight != null
                && (long) probe.videoWidth * probe.videoHeight > ChannelPlayback.MAX_TEXTURE_PIXELS;
        // With HDR playback off, even an HDR or UHD channel gets a TextureView.
        if (hdrPlayback && (hdr || uhd)) {
            return new ResolveRequest(channel, VideoOutputKind.SURFACE);
        }
        return new ResolveRequest(channel, VideoOutputKind.TEXTURE);
    }
}
