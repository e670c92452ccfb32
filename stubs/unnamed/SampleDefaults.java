// Stand-in for Media3's DefaultSampleValues (trex/tfhd): a fragment's sample description index and
// default sample duration, size and flags.
package unnamed;

public final class SampleDefaults {
    public final int descriptionIndex;
    public final int duration;
    public final int size;
    public final int flags;

    public SampleDefaults(int descriptionIndex, int duration, int size, int flags) {
        this.descriptionIndex = descriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
