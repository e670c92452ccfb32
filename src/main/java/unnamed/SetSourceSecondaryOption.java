/*
 * An action value holding one on/off flag for the source form; equality compares the flags
 * directly, and the hash comes from Boolean.hashCode, giving one value per state.
 */
package unnamed;

/** The source form's second switch (refreshing on its own) set on or off. */
public final class SetSourceSecondaryOption implements Action {
    public final boolean enabled;

    public SetSourceSecondaryOption(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetSourceSecondaryOption && enabled == ((SetSourceSecondaryOption) o).enabled;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(enabled);
    }
}
