/*
 * Names the three ways a press can be made: single, double or long.
 */
package unnamed;

public enum PressType {
    SINGLE, DOUBLE, LONG
}
