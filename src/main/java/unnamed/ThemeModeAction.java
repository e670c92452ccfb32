/*
 * Wraps one theme mode as an Action value that equals any other action for the same mode.
 */
package unnamed;

import java.util.Objects;

/** A settings row that picks this theme mode. */
public final class ThemeModeAction implements Action {
    public final ThemeMode mode;

    public ThemeModeAction(ThemeMode mode) {
        // getClass() makes a null mode throw NullPointerException here.
        mode.getClass();
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof rejects null, and enum constants compare by identity.
        return o instanceof ThemeModeAction && (((ThemeModeAction) o).mode == mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "ThemeModeAction(mode=" + mode + ")";
    }
}
