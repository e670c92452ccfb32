/*
 * Nine action constants, NONE first, in declaration order.
 */
package unnamed;

public enum RemoteAction {
    NONE,
    OPEN_MENU,
    OPEN_PROGRAMME_GUIDE,
    SEEK_BACKWARD,
    SEEK_FORWARD,
    PREVIOUS_CHANNEL,
    NEXT_CHANNEL,
    SWITCH_AUDIO_TRACK,
    SWITCH_STREAM_VARIANT;
}
