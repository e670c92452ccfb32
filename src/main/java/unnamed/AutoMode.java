/*
 * A closed choice of three values: AUTO plus two explicit alternatives, HARDWARE and SOFTWARE.
 */
package unnamed;

public enum AutoMode {
    AUTO,
    HARDWARE,
    SOFTWARE
}
