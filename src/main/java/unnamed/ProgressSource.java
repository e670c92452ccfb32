/*
 * Holds the playing line's video and audio formats and exposes each again under the field names
 * other callers read. Equality, hashing and the string form use only video and audio; the alias
 * fields are always set from those two, so they add nothing to compare.
 */
package unnamed;

import java.util.Objects;

/**
 * The formats of the playing line's video and audio tracks, as the engine reports them; either
 * may be null (an audio-only line has no video). videoFormat, details and audioFormat are the
 * same values under the names other callers use.
 */
public final class ProgressSource {
    public final MediaDetailsRecord video;
    public final MediaDetailsRecord audio;
    public final MediaDetailsRecord videoFormat;
    public final MediaDetailsRecord audioFormat;
    public final MediaDetailsRecord details;

    public ProgressSource(MediaDetailsRecord video, MediaDetailsRecord audio) {
        this.video = video;
        this.audio = audio;
        this.videoFormat = video;
        this.audioFormat = audio;
        this.details = video;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProgressSource)) return false;
        ProgressSource p = (ProgressSource) o;
        // Null-safe, so two audio-only sources with equal audio formats are equal.
        return Objects.equals(video, p.video) && Objects.equals(audio, p.audio);
    }

    @Override
    public int hashCode() {
        return Objects.hash(video, audio);
    }

    @Override
    public String toString() {
        return "ProgressSource(video=" + video + ", audio=" + audio + ")";
    }
}
