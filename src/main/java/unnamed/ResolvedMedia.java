/*
 * An immutable description of one line to open, built from seven constructor inputs. The
 * constructor derives the rest: the aliases copy url, containerType and the stream type, engine
 * follows from backend, and slaves are made from subtitles. equals, hashCode and toString read
 * only the inputs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * One playable line of a channel as the player slots open it: its URL, container, engine and
 * what the engine needs besides (headers, DRM, subtitles). The callers name several parts
 * differently (url and uri, streamType and type, engine and backend); both names hold the same value.
 */
public final class ResolvedMedia {
    public final String url;
    public final String uri;
    public final ContainerType containerType;
    public final StreamType streamType;
    public final StreamType type;
    public final ContainerType format;
    public final String container;
    public final String mimeType;
    public final PlayerBackend backend;
    public final PlaybackEngine engine;
    public final Map headers;
    public final DrmConfig drm;
    public final List subtitles;
    /** The external subtitles as libVLC slaves, the default one selected. */
    public final List slaves;

    public ResolvedMedia(String url, ContainerType containerType, String mimeType, PlayerBackend backend, Map headers,
            DrmConfig drm, List subtitles) {
        this.url = url;
        this.uri = url;
        this.containerType = containerType;
        // Derived from the container through StreamType.of, then copied into type.
        this.streamType = StreamType.of(containerType);
        this.type = streamType;
        this.format = containerType;
        // The name of the enum constant, or null when no container is known.
        this.container = containerType != null ? containerType.name() : null;
        this.mimeType = mimeType;
        this.backend = backend;
        // Only the VLC backend maps to LIBVLC; every other backend, null included, gives MEDIA3.
        this.engine = backend == PlayerBackend.VLC ? PlaybackEngine.LIBVLC : PlaybackEngine.MEDIA3;
        this.headers = headers;
        this.drm = drm;
        this.subtitles = subtitles;
        // Always a list, empty when subtitles is null. Its order follows subtitles, and each
        // element must be a SubtitleTrack or the cast throws.
        ArrayList slaves = new ArrayList();
        if (subtitles != null) {
            for (Object item : subtitles) {
                SubtitleTrack track = (SubtitleTrack) item;
                slaves.add(new MediaSlave(track.url, track.isDefault));
            }
        }
        this.slaves = slaves;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResolvedMedia)) return false;
        ResolvedMedia m = (ResolvedMedia) o;
        // The derived fields are left out because they follow from these. The enums compare by
        // reference, and the rest compare null-safely with equals.
        return Objects.equals(url, m.url) && containerType == m.containerType && Objects.equals(mimeType, m.mimeType)
                && backend == m.backend && Objects.equals(headers, m.headers) && Objects.equals(drm, m.drm)
                && Objects.equals(subtitles, m.subtitles);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, containerType, mimeType, backend, headers, drm, subtitles);
    }

    @Override
    public String toString() {
        // Leaves out mimeType, headers, drm and subtitles.
        return "ResolvedMedia(url=" + url + ", containerType=" + containerType + ", backend=" + backend + ")";
    }
}
