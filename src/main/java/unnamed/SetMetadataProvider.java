/*
 * An Action that carries a metadata provider as a plain String name. equals, hashCode and toString
 * all derive from that one field, so two instances with the same name, or both null, compare equal
 * and hash alike.
 */
package unnamed;

import java.util.Objects;

/** Picks the metadata provider setting (by name). */
public final class SetMetadataProvider implements Action {
    public final String provider;

    public SetMetadataProvider(String provider) {
        this.provider = provider;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetMetadataProvider && Objects.equals(provider, ((SetMetadataProvider) o).provider);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(provider);
    }

    @Override
    public String toString() {
        return "SetMetadataProvider(provider=" + provider + ")";
    }
}
