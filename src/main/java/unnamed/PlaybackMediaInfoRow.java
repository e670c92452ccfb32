/*
 * Immutable label and value pair with equality, hashing and toString based on both fields.
 */
package unnamed;

public final class PlaybackMediaInfoRow {
    public final String label;
    public final String value;

    public PlaybackMediaInfoRow(String label, String value) {
        this.label = label;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackMediaInfoRow)) return false;
        PlaybackMediaInfoRow that = (PlaybackMediaInfoRow) other;
        // Both fields are dereferenced directly, so a null label or value throws
        // NullPointerException here and in hashCode.
        return label.equals(that.label) && value.equals(that.value);
    }

    @Override
    public int hashCode() {
        int result = label.hashCode() * 31;
        return value.hashCode() + result;
    }

    @Override
    public String toString() {
        return StringConcat.concat("PlaybackMediaInfoRow(label=", label, ", value=", value, ")");
    }
}
