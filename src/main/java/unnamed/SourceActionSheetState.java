/*
 * The three states of the source sheet; NONE means no sheet is shown.
 */
package unnamed;

/** Which sheet is open over the source settings: none, the source's action menu, or the delete confirmation. */
public enum SourceActionSheetState {
    NONE,
    MENU,
    CONFIRM_DELETE
}
