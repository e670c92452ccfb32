// Stand-in for Media3's TsPayloadReader.TrackIdGenerator (with the stream's language from its
// descriptor), as the renamed build calls it: each clear/reset makes the next track id, pid and
// format id ("prefix/id"); validate checks one was made.
package unnamed;

public final class TsStreamInfo {
    public static final int ID_UNSET = Integer.MIN_VALUE;

    public final String formatIdPrefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId = ID_UNSET;
    public int pid = ID_UNSET;
    public String formatId;
    public String language;

    public TsStreamInfo(int firstTrackId, int trackIdIncrement) {
        this(ID_UNSET, firstTrackId, trackIdIncrement);
    }

    public TsStreamInfo(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.formatIdPrefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
    }

    public void clear() {
        trackId = trackId == ID_UNSET ? firstTrackId : trackId + trackIdIncrement;
        pid = trackId;
        formatId = formatIdPrefix + trackId;
    }

    public void reset() {
        clear();
    }

    public void validate() {
        if (trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }
}
