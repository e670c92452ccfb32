/*
 * Names the two clock formats, 24-hour and 12-hour.
 */
package unnamed;

public enum TimeFormat {
    TWENTY_FOUR_HOUR,
    TWELVE_HOUR
}
