/*
 * Decoder filter modes; SwitchDelegate.selectCodecs branches on their ordinals, so declaration
 * order matters.
 */
package unnamed;

public enum ChannelSearchState {
    AUTO,
    HARDWARE,
    SOFTWARE;

    ChannelSearchState() {
    }
}
