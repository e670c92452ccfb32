/*
 * Value type carrying one raw custom-headers string as a SourceSpec. It is compared, hashed and
 * printed by that string alone.
 */
package unnamed;

public final class UpdateSourceCustomHeadersRaw implements SourceSpec {
    public final String customHeadersRaw;

    public UpdateSourceCustomHeadersRaw(String customHeadersRaw) {
        // Rejects null at construction with NullPointerException, which lets hashCode call the
        // string directly.
        customHeadersRaw.getClass();
        this.customHeadersRaw = customHeadersRaw;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateSourceCustomHeadersRaw) {
                UpdateSourceCustomHeadersRaw updateSourceCustomHeadersRaw = (UpdateSourceCustomHeadersRaw) other;
                // Equality is by string content, so two updates with the same text are equal.
                if (ObjectsUtil.equals(this.customHeadersRaw, updateSourceCustomHeadersRaw.customHeadersRaw)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.customHeadersRaw.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtil.format("UpdateSourceCustomHeadersRaw(customHeadersRaw=", this.customHeadersRaw, ")");
    }
}
