/*
 * Enumerates nine overlay actions; the constant order defines each ordinal.
 */
package unnamed;

import java.util.Objects;

/**
 * Immutable value key made of width, height, name and label. equals compares all four fields, with
 * null-safe string checks, and hashCode hashes the same fields. Equal keys therefore land in the
 * same hash bucket.
 */
public final class ResolutionKey {
    public final String name;
    public final String label;
    public final int width;
    public final int height;
    public ResolutionKey(int width, int height, String name, String label) {
        this.name = name;
        this.label = label;
        this.width = width;
        this.height = height;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResolutionKey)) return false;
        ResolutionKey key = (ResolutionKey) o;
        return this.width == key.width &&
                this.height == key.height &&
                Objects.equals(this.name, key.name) &&
                Objects.equals(this.label, key.label);
    }
    @Override
    public final int hashCode() {
        return Objects.hash(this.name, this.label, this.width, this.height);
    }
}
