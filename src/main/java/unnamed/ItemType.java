/*
 * Six constants; ordinal() and values() follow the order listed.
 */
package unnamed;

/** How a settings row behaves: runs an action, switches on and off, is one of a group, edits text, names a source, or only informs. */
public enum ItemType {
    ACTION, TOGGLE, RADIO, INPUT, SOURCE, INFO
}
