/*
 * Names three theme choices: DARK, LIGHT and SYSTEM.
 */
package unnamed;

public enum ThemeMode {
    DARK,
    LIGHT,
    SYSTEM
}
