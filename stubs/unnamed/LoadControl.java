// Stand-in for Media3's DefaultLoadControl, as the renamed build calls it; media3 is the served
// androidx.media3.exoplayer.DefaultLoadControl built from the same values.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class LoadControl implements SecondaryChoice {
    public final DefaultAllocator allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final int targetBufferBytes;
    public final boolean prioritizeTimeOverSizeThresholds;
    public final Map playerTargetBufferBytes;
    public final androidx.media3.exoplayer.DefaultLoadControl media3;

    /**
     * Media3 keeps separate audio-only and video values of each duration and of the time priority;
     * the second of each pair is the video one. targetBufferBytes -1 lets Media3 size the buffer.
     */
    public LoadControl(DefaultAllocator allocator, int minBufferAudioMs, int minBufferVideoMs, int maxBufferAudioMs,
            int maxBufferVideoMs, int bufferForPlaybackAudioMs, int bufferForPlaybackVideoMs,
            int bufferForPlaybackAfterRebufferAudioMs, int bufferForPlaybackAfterRebufferVideoMs,
            int targetBufferBytes, boolean prioritizeTimeAudio, boolean prioritizeTimeVideo, Map playerTargetBufferBytes) {
        this.allocator = allocator;
        // Only the video member of each audio and video pair is kept, prioritizeTimeVideo
        // included, so the Media3 control built below never sees the audio-only values.
        this.minBufferMs = minBufferVideoMs;
        this.maxBufferMs = maxBufferVideoMs;
        this.bufferForPlaybackMs = bufferForPlaybackVideoMs;
        this.bufferForPlaybackAfterRebufferMs = bufferForPlaybackAfterRebufferVideoMs;
        this.targetBufferBytes = targetBufferBytes;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeVideo;
        // The copied map stays on this object only; the Media3 control built below never receives
        // it.
        this.playerTargetBufferBytes = new HashMap(playerTargetBufferBytes);
        this.media3 = new androidx.media3.exoplayer.DefaultLoadControl.Builder()
                .setAllocator(allocator.allocator)
                .setBufferDurationsMs(minBufferMs, maxBufferMs, bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs)
                .setTargetBufferBytes(targetBufferBytes)
                .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
                .build();
    }

    /** Media3's check that a buffer value is not below another: "name1 cannot be less than name2". */
    public static void validate(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
