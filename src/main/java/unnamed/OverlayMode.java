/*
 * A plain three-value enum with no data or behaviour.
 */
package unnamed;

/** What the playback overlay shows: its action row, the programme list, or the time axis. */
public enum OverlayMode {
    ACTIONS, PROGRAMME_LIST, TIME_AXIS
}
