/*
 * Immutable holder that pairs a libVLC track with its numeric stream details; the audio
 * constructor fills width and height with 0.
 */
package unnamed;

/**
 * A libVLC track with its stream details: for audio the channel count and sample rate, for video
 * the width and height (0 where they do not apply).
 */
public final class MediaRecord {
    public final TrackDetails track;
    public final TrackDetails details;
    public final int channels;
    public final int rate;
    public final int width;
    public final int height;

    /** An audio track. */
    public MediaRecord(TrackDetails track, int channels, int rate) {
        this(track, channels, rate, 0, 0);
    }

    public MediaRecord(TrackDetails track, int channels, int rate, int width, int height) {
        this.track = track;
        // details always refers to the same object as track.
        this.details = track;
        this.channels = channels;
        this.rate = rate;
        this.width = width;
        this.height = height;
    }
}
