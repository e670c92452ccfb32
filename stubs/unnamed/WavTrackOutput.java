// Stand-in for Media3's TrackOutput as the WAV reader calls it: format takes the PcmFormat it
// builds, durationUs gives the track's duration (nothing by default).
package unnamed;

public interface WavTrackOutput extends TrackOutput {
    default void format(PcmFormat format) {
        format(format.format);
    }

    default void durationUs(long durationUs) {
    }
}
