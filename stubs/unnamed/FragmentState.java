// Stand-in for Media3's TrackFragment as the renamed fragmented MP4 reader uses it: a track's current
// fragment (its defaults, runs, sync flags, decode time and sample encryption data).
package unnamed;

public final class FragmentState {
    public SampleDefaults header;
    public int runCount;
    public int[] runSampleCounts = new int[0];
    public boolean[] syncFlags = new boolean[0];
    public long decodeTime;
    public boolean decodeTimeSet;
    /** The fragment has sample encryption data (senc), with subsampleFlags per sample. */
    public boolean hasSubsamples;
    public boolean[] subsampleFlags = new boolean[0];
    public EncryptionBox encryptionBox;
    public final PacketBuffer encryptionData = new PacketBuffer();
    public boolean encryptionDataPending;
}
