// Stand-in for Media3's ExtractorOutput (androidx.media3.extractor), as the renamed build calls it.
package unnamed;

public interface ExtractorOutput {
    /** The output of the track with this id, of a C.TRACK_TYPE_* type (1 audio, 2 video, 3 text...). */
    TrackOutput track(int id, int type);

    void endTracks();

    void seekMap(SeekMap seekMap);
}
