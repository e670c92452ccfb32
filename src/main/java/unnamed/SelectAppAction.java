package unnamed;

import java.util.Objects;

/** Picks the app action setting. */
public final class SelectAppAction implements Action {
    public final AppAction action;

    public SelectAppAction(AppAction action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectAppAction && Objects.equals(action, ((SelectAppAction) o).action);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(action);
    }

    @Override
    public String toString() {
        return "SelectAppAction(action=" + action + ")";
    }
}
