package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The user's remote-key bindings: overrides maps a KeyPress (remote key and press type) to the
 * RemoteAction bound to it. Keys without an entry keep their default action, and no override
 * applies while overrideEnabled is false.
 */
public final class KeyBindings {
    public final Map overrides;
    public final boolean overrideEnabled;
    public final boolean reverseUpDown;

    public KeyBindings() {
        this(Collections.emptyMap(), false, false);
    }

    public KeyBindings(Map overrides, boolean overrideEnabled, boolean reverseUpDown) {
        this.overrides = overrides;
        this.overrideEnabled = overrideEnabled;
        this.reverseUpDown = reverseUpDown;
    }

    /** The bound action for the key press, or null when its default applies. */
    public Object actionFor(KeyPress press) {
        return overrideEnabled ? overrides.get(press) : null;
    }

    /** A null action removes the binding, so the key press gets its default again. */
    public KeyBindings withBinding(KeyPress press, Object action) {
        LinkedHashMap copy = new LinkedHashMap(overrides);
        if (action == null) {
            copy.remove(press);
        } else {
            copy.put(press, action);
        }
        return new KeyBindings(Collections.unmodifiableMap(copy), overrideEnabled, reverseUpDown);
    }

    public KeyBindings withOverrideEnabled(boolean enabled) {
        return new KeyBindings(overrides, enabled, reverseUpDown);
    }

    public KeyBindings withReverseUpDown(boolean reverse) {
        return new KeyBindings(overrides, overrideEnabled, reverse);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KeyBindings)) {
            return false;
        }
        KeyBindings other = (KeyBindings) obj;
        return overrides.equals(other.overrides) && overrideEnabled == other.overrideEnabled
                && reverseUpDown == other.reverseUpDown;
    }

    @Override
    public int hashCode() {
        return Objects.hash(overrides, overrideEnabled, reverseUpDown);
    }

    @Override
    public String toString() {
        return "KeyBindings(overrides=" + overrides + ", overrideEnabled=" + overrideEnabled + ", reverseUpDown="
                + reverseUpDown + ")";
    }
}
