/*
 * Enumerates the channel navigation modes: disabled, or stepping to the next, previous or adjacent
 * channel.
 */
package unnamed;

public enum ChannelNavMode {
    DISABLED,
    NEXT,
    PREVIOUS,
    ADJACENT
}
