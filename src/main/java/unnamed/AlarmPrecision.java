/*
 * Three alarm precision modes: exact, inexact and automatic.
 */
package unnamed;

public enum AlarmPrecision {
    EXACT,
    INEXACT,
    AUTOMATIC;

    AlarmPrecision() {
    }
}
