// Stand-in for Media3's ExtractorOutput (androidx.media3.extractor), as the renamed build calls it.
// The build names the track call twice (track, createChannel); an output implements one and the
// other hands on to it. Ending the tracks and taking the seek map do nothing by default, as for
// Media3's placeholder output.
package unnamed;

public interface ExtractorOutput {
    /** The output of the track with this id, of a C.TRACK_TYPE_* type (1 audio, 2 video, 3 text...). */
    default TrackOutput track(int id, int type) {
        return createChannel(id, type);
    }

    default TrackOutput createChannel(int id, int type) {
        return track(id, type);
    }

    default void endTracks() {
    }

    default void seekMap(SeekMap seekMap) {
    }
}
