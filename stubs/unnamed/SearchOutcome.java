// Stand-in for Media3's BinarySearchSeeker.TimestampSearchResult, as the renamed build calls it.
// type: 0 the target is in range (at bytePosition), -1 the range overestimates it (the target lies
// before), -2 it underestimates it (the target lies after), -3 nothing was found.
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker.TimestampSearchResult;

public final class SearchOutcome {
    public static final SearchOutcome NONE = new SearchOutcome(-3, -9223372036854775807L, -1L);

    public final int type;
    public final long timestampToUpdate;
    public final long bytePositionToUpdate;

    public SearchOutcome(int type, long timestampToUpdate, long bytePositionToUpdate) {
        this.type = type;
        this.timestampToUpdate = timestampToUpdate;
        this.bytePositionToUpdate = bytePositionToUpdate;
    }

    /** The served result with the same meaning. */
    public TimestampSearchResult toMedia3() {
        switch (type) {
            case 0:
                return TimestampSearchResult.targetFoundResult(bytePositionToUpdate);
            case -1:
                return TimestampSearchResult.overestimatedResult(timestampToUpdate, bytePositionToUpdate);
            case -2:
                return TimestampSearchResult.underestimatedResult(timestampToUpdate, bytePositionToUpdate);
            default:
                return TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
        }
    }
}
