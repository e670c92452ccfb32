package unnamed;

import java.util.Objects;

/** Picks the type (provider) of the default EPG config in the form. */
public final class SetEpgProvider implements Action {
    public final EpgType provider;

    public SetEpgProvider(EpgType provider) {
        this.provider = provider;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetEpgProvider && Objects.equals(provider, ((SetEpgProvider) o).provider);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(provider);
    }

    @Override
    public String toString() {
        return "SetEpgProvider(provider=" + provider + ")";
    }
}
