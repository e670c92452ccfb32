/*
 * Stateless static helpers for playback decisions that the player slots share. Each reads only its
 * arguments and returns a key, a URL, a flag or a scale type.
 */
package unnamed;

import android.widget.ImageView;
import kotlin.text.StringsKt;

/** Playback choices for a channel that the player slots share. */
public final class ChannelPlayback {
    /** Largest picture (in pixels) drawn through a TextureView; bigger ones need a SurfaceView. */
    public static final int MAX_TEXTURE_PIXELS = 1920 * 1088;

    private ChannelPlayback() {
    }

    /** The same key as ChannelMappers.toKey: playlist source, channel id and stream URL. */
    public static SourceKey keyOf(PlaylistChannel channel) {
        // The fourth part of the key is always null here.
        return new SourceKey(channel.playlistSourceId, channel.id, channel.streamUrl, null);
    }

    /** The channel's own poster image, or null when it has none. */
    public static String posterUrl(PlaylistChannel channel) {
        String url = channel.previewImageUrl;
        // A blank preview URL counts as none, so callers never receive whitespace as a URL.
        return url == null || StringsKt.isBlank(url) ? null : url;
    }

    /**
     * A preloaded picture can be shown at once only on a TextureView, for a line that is not
     * multicast, with a picture up to full HD and no HDR. Unknown sizes count as supported.
     */
    public static boolean isTextureSupported(StreamType streamType, VideoOutputKind outputKind, Integer width, Integer height,
            DynamicRange dynamicRange) {
        if (outputKind != VideoOutputKind.TEXTURE) {
            return false;
        }
        if (streamType == StreamType.RTP || streamType == StreamType.UDP) {
            return false;
        }
        // An unknown (null) dynamic range counts as SDR; any other known range refuses the
        // texture.
        if (dynamicRange != null && dynamicRange != DynamicRange.SDR) {
            return false;
        }
        // Example: 1920x1080 is 2,073,600 pixels and fits under the 2,088,960 limit, while
        // 3840x2160 is 8,294,400 and fails. Computing the product as a long keeps very large sizes
        // from overflowing int. A missing width or height counts as supported.
        return width == null || height == null || (long) width * height <= MAX_TEXTURE_PIXELS;
    }

    /** Lines that negotiate a session first (RTSP, RTMP, MMS) take longer to show their first frame. */
    public static boolean isSlowStartup(PlaylistChannel channel) {
        PlaylistVariant variant = channel.getSelectedVariant();
        // A type already detected on the selected variant wins. Otherwise the type is detected
        // from the variant's URL, or from the channel's URL when no variant is selected.
        ContainerType container = variant != null ? variant.detectedPlaybackSourceType : null;
        if (container == null) {
            container = StreamTypeResolver.detect(variant != null ? variant.url : channel.streamUrl);
        }
        return container == ContainerType.RTSP || container == ContainerType.RTMP || container == ContainerType.MMS;
    }

    /** Preloads run beside the channel on screen only when neither engine is libVLC. */
    public static boolean enginesCompatible(PlaybackEngine active, PlaybackEngine primary) {
        // libVLC on either side gives false; any other pair of engines gives true.
        return active != PlaybackEngine.LIBVLC && primary != PlaybackEngine.LIBVLC;
    }

    public static ImageView.ScaleType toScaleType(FitMode fitMode) {
        // FIT and every other mode fall to FIT_CENTER, which shows the whole picture inside the
        // view.
        switch (fitMode) {
            case FILL:
                return ImageView.ScaleType.CENTER_CROP;
            case STRETCH:
                return ImageView.ScaleType.FIT_XY;
            default:
                return ImageView.ScaleType.FIT_CENTER;
        }
    }
}
