package unnamed;

import java.util.Objects;

/** Picks the refresh interval (ms, 0 for off) of the default EPG config in the form. */
public final class SetEpgPage implements Action {
    public final Long page;

    public SetEpgPage(Long page) {
        this.page = page;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetEpgPage && Objects.equals(page, ((SetEpgPage) o).page);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(page);
    }

    @Override
    public String toString() {
        return "SetEpgPage(page=" + page + ")";
    }
}
