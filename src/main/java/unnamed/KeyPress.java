/*
 * Value type pairing a remote key with a press type, used as the map key of KeyBindings; equality
 * compares both enum fields and hashCode agrees with it.
 */
package unnamed;

import java.util.Objects;

/** One binding slot of the playback keymap: a remote key and how it was pressed. */
public final class KeyPress {
    public final RemoteKey key;
    public final PressType pressType;

    public KeyPress(RemoteKey key, PressType pressType) {
        // getClass() throws NullPointerException on null, so neither field can ever be null.
        key.getClass();
        pressType.getClass();
        this.key = key;
        this.pressType = pressType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof KeyPress)) return false;
        KeyPress other = (KeyPress) o;
        return key == other.key && pressType == other.pressType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, pressType);
    }

    @Override
    public String toString() {
        return "KeyPress(key=" + key + ", pressType=" + pressType + ")";
    }
}
