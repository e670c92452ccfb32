/*
 * Cache key built from a format, a name and a value, equal and hashed on all three.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public final Format2 request;
    public final String name;
    public final String value;

    public CacheKey(Format2 request, String name, String value) {
        // The stored format is rebuilt with id and extras set to null, so requests that differ
        // only in those two fields give equal keys with equal hashes.
        FormatBuilder formatRef = request.toBuilder();
        formatRef.id = null;
        formatRef.extras = null;
        this.request = new Format2(formatRef);
        this.name = name;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;
        CacheKey that = (CacheKey) o;
        return Objects.equals(this.request, that.request) && Objects.equals(this.name, that.name) && Objects.equals(this.value, that.value);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.request, this.name, this.value);
    }
}
