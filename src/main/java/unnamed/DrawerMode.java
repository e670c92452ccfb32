/*
 * Whether the drawer lists groups or channels.
 */
package unnamed;

public enum DrawerMode {
    GROUPS,
    CHANNELS
}
