/*
 * Holds the playback-position state for one AudioTrack: the track, a single reusable
 * AudioTimestamp allocated once, and mutable fields for frame positions, a sample time and a
 * resync flag.
 */
package unnamed;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampTracker {
    public final AudioTrack audioTrack;
    public final AudioTimestamp audioTimestamp;
    public boolean forceResync;
    public long playheadFrames;
    public long sampleTimeUs;
    public long stopTimestampFrames;
    public long timestampFramePosition;

    public AudioTimestampTracker(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        this.audioTimestamp = new AudioTimestamp();
    }
}
