/*
 * A singleton marker for the remote-key setting; it holds no state of its own.
 */
package unnamed;

/** Switches the custom remote keys. */
public final class ToggleKeymapOverride implements ToggleAction {
    public static final ToggleKeymapOverride INSTANCE = new ToggleKeymapOverride();

    private ToggleKeymapOverride() {
    }
}
