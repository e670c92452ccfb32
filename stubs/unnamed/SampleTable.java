// Stand-in for Media3's TrackSampleTable as the renamed fragmented MP4 reader reads it: the flags of
// each sample of the moov sample table and the track (with the encryption box of each sample
// description).
package unnamed;

public final class SampleTable {
    public final Track track;
    public final int[] flags;

    public SampleTable(Track track, int[] flags) {
        this.track = track;
        this.flags = flags;
    }

    public static final class Track {
        public final int id;
        public final EncryptionBox[] encryptionBoxes;

        public Track(int id, EncryptionBox[] encryptionBoxes) {
            this.id = id;
            this.encryptionBoxes = encryptionBoxes;
        }
    }
}
