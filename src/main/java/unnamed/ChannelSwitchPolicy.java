/*
 * Two named policy constants with no fields or behaviour of their own.
 */
package unnamed;

public enum ChannelSwitchPolicy {
    KEEP_CURRENT_CHANNEL,
    FAIL_TARGET
}
