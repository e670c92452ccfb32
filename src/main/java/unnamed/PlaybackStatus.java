/*
 * Holds one immutable snapshot of a slot's engine status, where any of the six parts can be marked
 * unknown (null) by a bit mask at construction.
 */
package unnamed;

/** What a slot's engine last said about its progress: ready, buffering, buffered position, bitrate, decoder and player state. */
public final class PlaybackStatus {
    public final Boolean isReady;
    public final Boolean isBuffering;
    public final Long bufferedPositionMs;
    public final Long bitrate;
    public final String decoderName;
    public final Integer playerState;

    /** Each set bit of mask (bit 0 isReady ... bit 5 playerState) leaves that part unknown. */
    public PlaybackStatus(Boolean isReady, Boolean isBuffering, Long bufferedPositionMs, Long bitrate, String decoderName,
            Integer playerState, int mask) {
        // For example, mask 0x0C nulls bufferedPositionMs and bitrate. PlayerSlot starts from 127,
        // which nulls all six parts, and updateStatus passes 0, which keeps every given value.
        // Bits above 0x20 have no effect.
        this.isReady = (mask & 1) != 0 ? null : isReady;
        this.isBuffering = (mask & 2) != 0 ? null : isBuffering;
        this.bufferedPositionMs = (mask & 4) != 0 ? null : bufferedPositionMs;
        this.bitrate = (mask & 8) != 0 ? null : bitrate;
        this.decoderName = (mask & 0x10) != 0 ? null : decoderName;
        this.playerState = (mask & 0x20) != 0 ? null : playerState;
    }
}
