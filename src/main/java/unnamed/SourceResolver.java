/*
 * Static helpers that turn a channel's variants into an ordered list of playable lines and step
 * through them on failure. resolve maps each variant through toMedia, keeps list order and carries
 * the channel's selected index. next then advances that index by one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a channel into the lines a player slot tries, in order, starting at the selected one,
 * and picks the next line after an error.
 */
public final class SourceResolver {
    private SourceResolver() {
    }

    /** Every line of the channel; index points at the selected one. */
    public static ResolvedSource resolve(PlaylistChannel channel) {
        List variants = channel.resolveVariants();
        ArrayList sources = new ArrayList(variants.size());
        for (int i = 0; i < variants.size(); i++) {
            sources.add(toMedia(channel, (PlaylistVariant) variants.get(i)));
        }
        // The selected index is passed on as given and is not checked against the list size.
        return new ResolvedSource(sources, channel.getSelectedVariantIndex());
    }

    public static ResolvedSource resolveSources(PlaylistChannel channel) {
        return resolve(channel);
    }

    /**
     * A detected container wins over the one guessed from the URL. RTMP and MMS, and lines that
     * ask for it, play through libVLC; the rest through Media3.
     */
    public static ResolvedMedia toMedia(PlaylistChannel channel, PlaylistVariant variant) {
        ContainerType container = variant.detectedPlaybackSourceType;
        // The channel's own detected type is reused only for the variant whose URL is the
        // channel's stream URL, the URL that type was detected for.
        if (container == null && ObjectUtil.equal(variant.url, channel.streamUrl)) {
            container = channel.detectedPlaybackSourceType;
        }
        if (container == null) {
            container = StreamTypeResolver.detect(variant.url);
        }
        PlayerBackend backend;
        // A preferred VLC backend, an RTMP container or an MMS container each forces VLC. For
        // example, an RTMP URL with no preference still gets VLC.
        if (variant.preferredPlaybackBackend == PlaybackBackend.VLC || container == ContainerType.RTMP || container == ContainerType.MMS) {
            backend = PlayerBackend.VLC;
        } else {
            backend = PlayerBackend.EXOPLAYER;
        }
        return new ResolvedMedia(variant.url, container, null, backend, variant.headers, variant.drmConfiguration, variant.subtitles);
    }

    /**
     * The next line after the one in use. With none left, peek answers NONE; otherwise the
     * outcome keeps the current source, not switched, and the failure is reported.
     */
    public static ResolveResult next(ResolvedSource resolved, Integer errorCode, String errorDetail, boolean peek) {
        // With three lines and index 2, nextIndex is 3, which is not below 3, so the list is
        // exhausted.
        int nextIndex = resolved.index + 1;
        if (nextIndex < resolved.sources.size()) {
            return new ResolveValue(new ResolveOutcome(new ResolvedSource(resolved.sources, nextIndex), true, null, false));
        }
        if (peek) {
            return ResolveEmpty.NONE;
        }
        return new ResolveValue(new ResolveOutcome(resolved, false, null, true));
    }
}
