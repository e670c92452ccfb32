/*
 * Declares the four recovery kinds in a fixed order.
 */
package unnamed;

/** The recoveries a player slot may try once after a playback error. */
public enum RecoveryKind {
    SOFTWARE_DECODER, BEHIND_LIVE_WINDOW, REOPEN_NETWORK_STREAM, RESET_AUDIO_TRACK
}
