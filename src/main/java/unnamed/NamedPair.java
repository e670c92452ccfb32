/*
 * An immutable key and value pair of strings with value equality. The key is checked through
 * BundleKeys when the pair is built.
 */
package unnamed;

import java.util.Objects;

public final class NamedPair {
    public final String key;
    public final String value;

    static {
        // The field-key helper is called for indexes 0 and 1 when the class loads, and the results
        // are discarded.
        BundleKeys.fieldKey(0);
        BundleKeys.fieldKey(1);
    }

    public NamedPair(String key, String value) {
        this.key = BundleKeys.requireKey(key);
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // The exact class is compared, so only NamedPair instances can be equal.
            if (NamedPair.class == obj.getClass()) {
                NamedPair pair = (NamedPair) obj;
                if (Objects.equals(this.key, pair.key) && Objects.equals(this.value, pair.value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The value hash is multiplied by 31 and the key hash is added; a null key or value adds
        // 0.
        return (Objects.hashCode(value) * 31) + (key != null ? key.hashCode() : 0);
    }
}
