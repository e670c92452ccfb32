// Stand-in for two library interfaces the renamed build merged under one name: Media3's MP4
// SampleSizeBox reader (the sample count, the fixed sample size or C.LENGTH_UNSET when sizes vary,
// and the next sample's size) and a value source with a marker, an optional sample and an optional
// timestamp (EmptyValue). Each implementer implements its own role; the other role's methods
// report that they are not supported.
package unnamed;

public interface SampleSource {
    default int getLength() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a sample size reader");
    }

    default int getIndex() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a sample size reader");
    }

    default int readValue() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a sample size reader");
    }

    default EmptyMarker getMarker() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a value source");
    }

    default Sample getSample() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a value source");
    }

    default Long getTimestamp() {
        throw new UnsupportedOperationException(getClass().getName() + " is not a value source");
    }
}
