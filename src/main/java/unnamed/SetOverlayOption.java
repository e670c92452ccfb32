package unnamed;

import java.util.Objects;

/** A settings row that picks this value: a channel info style (OverlayPosition), clock corner (ScreenCorner) or TimeFormat. */
public final class SetOverlayOption implements Action {
    public final Enum value;

    public SetOverlayOption(Enum value) {
        value.getClass();
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetOverlayOption && ((SetOverlayOption) o).value == value;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }

    @Override
    public String toString() {
        return "SetOverlayOption(value=" + value + ")";
    }
}
