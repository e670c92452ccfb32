/*
 * Shared singleton SampleSource for the empty case, reporting the EMPTY marker with no sample and
 * no timestamp.
 */
package unnamed;

public final class EmptyValue implements SampleSource {
    public static final EmptyValue INSTANCE = new EmptyValue();
    public static final EmptyMarker EMPTY = EmptyMarker.EMPTY;

    @Override // unnamed.SampleSource
    public final EmptyMarker getMarker() {
        return EMPTY;
    }

    @Override // unnamed.SampleSource
    public final Sample getSample() {
        return null;
    }

    @Override // unnamed.SampleSource
    public final Long getTimestamp() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Every EmptyValue instance counts as equal, so a single constant hash code keeps hashCode
        // consistent with equals.
        return this == obj || (obj instanceof EmptyValue);
    }

    @Override
    public final int hashCode() {
        return 38752649;
    }

    @Override
    public final String toString() {
        return "Empty";
    }
}
