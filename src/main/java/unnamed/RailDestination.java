/*
 * The two places the rail can lead to: channels or settings.
 */
package unnamed;

public enum RailDestination {
    CHANNELS,
    SETTINGS
}
