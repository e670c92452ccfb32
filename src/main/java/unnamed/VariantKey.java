/*
 * An immutable pair with null-safe value equality, so a saved variant can be found again after a
 * reload. toString shows the raw parts and is not the stored form; VariantKeys.encode produces
 * that.
 */
package unnamed;

import java.util.Objects;

/** What identifies a stream variant of a channel across reloads: its URL and its name. */
public final class VariantKey {
    public final String url;
    public final String name;

    public VariantKey(String url, String name) {
        this.url = url;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VariantKey)) {
            return false;
        }
        VariantKey other = (VariantKey) o;
        return Objects.equals(url, other.url) && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(url, name);
    }

    @Override
    public String toString() {
        return "VariantKey(url=" + url + ", name=" + name + ")";
    }
}
