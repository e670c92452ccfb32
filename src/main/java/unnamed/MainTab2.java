/*
 * Lists the four main tabs; their declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum MainTab2 {
    CHANNELS,
    SOURCES,
    FAVORITES,
    SETTINGS;

    MainTab2() {
    }
}
