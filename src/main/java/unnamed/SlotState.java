/*
 * Four states; their declaration order fixes the ordinals that other code switches on.
 */
package unnamed;

/** What a player slot is doing: nothing, showing the channel, taking over as the next channel, or preloading a neighbour (PlaybackLayout switches on the ordinal). */
public enum SlotState {
    IDLE, ACTIVE, SELECTED, PRELOAD
}
