/*
 * A singleton marker for the channel-logo setting; callers compare against INSTANCE to know which
 * switch was picked.
 */
package unnamed;

/** Switches channel logos in the channel list. */
public final class ToggleChannelLogosInList implements ToggleAction {
    public static final ToggleChannelLogosInList INSTANCE = new ToggleChannelLogosInList();

    private ToggleChannelLogosInList() {
    }
}
