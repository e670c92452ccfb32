// Stand-in for Media3's TrackOutput as the renamed fragmented MP4 reader writes a track: its format
// and sample data (length bytes of data, in a sample data part: 0 main, 1 encryption).
package unnamed;

public interface SampleSink {
    void setFormat(TrackFormat format);

    void writeSample(PacketBuffer data, int length, int sampleDataPart);
}
