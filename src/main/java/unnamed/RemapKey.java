/*
 * An action that pairs a remote action with the key press to bind it to.
 */
package unnamed;

import java.util.Objects;

/** Binds a remote action to a key press of the playback keymap. */
public final class RemapKey implements Action {
    public final RemoteAction action;
    public final KeyPress keyCode;

    public RemapKey(RemoteAction action, KeyPress keyCode) {
        this.action = action;
        this.keyCode = keyCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RemapKey)) {
            return false;
        }
        RemapKey other = (RemapKey) o;
        // action is compared by reference and keyCode null-safely with equals; hashCode covers
        // both fields, so equal remaps hash alike.
        return action == other.action && Objects.equals(keyCode, other.keyCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, keyCode);
    }

    @Override
    public String toString() {
        return "RemapKey(action=" + action + ", keyCode=" + keyCode + ")";
    }
}
