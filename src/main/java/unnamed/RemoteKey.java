/*
 * Declares four remote keys: left, right, confirm and menu.
 */
package unnamed;

public enum RemoteKey {
    LEFT, RIGHT, CONFIRM, MENU
}
