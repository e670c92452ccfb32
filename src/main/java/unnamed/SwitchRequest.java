/*
 * Identifies one requested line switch and compares requests by value over channel id, index and
 * variant key.
 */
package unnamed;

import java.util.Objects;

/**
 * A line (stream variant) picked in the overlay for a channel: the channel's id, the variant's
 * index in the channel's list and its key, so the switch still finds the variant if the list
 * moved in between.
 */
public final class SwitchRequest {
    public final String key;
    public final int index;
    public final VariantKey variantKey;

    public SwitchRequest(String key, int index, VariantKey variantKey) {
        this.key = key;
        this.index = index;
        this.variantKey = variantKey;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null. There is no identity shortcut, so equality always compares
        // the fields.
        if (!(o instanceof SwitchRequest)) {
            return false;
        }
        SwitchRequest other = (SwitchRequest) o;
        // The same variant key at a different index is a different request.
        return Objects.equals(key, other.key) && index == other.index && Objects.equals(variantKey, other.variantKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Objects.hash(key, index, variantKey);
    }

    @Override
    public String toString() {
        return "SwitchRequest(key=" + key + ", index=" + index + ", variantKey=" + variantKey + ")";
    }
}
