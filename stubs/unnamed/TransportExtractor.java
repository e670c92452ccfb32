// Stand-in for Media3's TsExtractor, as the renamed build calls it; reading hands on to the served
// TsExtractor. The served extractor reads its own program tables: readers (the section readers by PID)
// and remainingPmts (program map tables still to read) hold what the table readers
// register here.
package unnamed;

import android.util.SparseArray;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

import java.io.IOException;

public final class TransportExtractor implements Extractor {
    /** TsExtractor.MODE_*: 0 several programs, 1 a single program, 2 HLS. */
    public final int mode;
    public final SparseArray<Object> readers = new SparseArray<>();
    public int remainingPmts;
    public final TsExtractor extractor;

    public TransportExtractor(int mode, int extractorFlags, SubtitleParser.Factory subtitleParserFactory,
            TimestampAdjuster timestampAdjuster, ReaderFactory readerFactory) {
        this.mode = mode;
        this.extractor = new TsExtractor(mode, extractorFlags, subtitleParserFactory, timestampAdjuster,
                readerFactory.factory, TsExtractor.DEFAULT_TIMESTAMP_SEARCH_BYTES);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return extractor.sniff(new ExtractorInputBridge(input));
    }

    @Override
    public void init(ExtractorOutput output) {
        extractor.init(new ExtractorOutputBridge(output));
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        androidx.media3.extractor.PositionHolder holder = new androidx.media3.extractor.PositionHolder();
        int result = extractor.read(new ExtractorInputBridge(input), holder);
        if (result == RESULT_SEEK) {
            seekPosition.position = holder.position;
        }
        return result;
    }

    @Override
    public void seek(long position, long timeUs) {
        extractor.seek(position, timeUs);
    }

    @Override
    public void release() {
        extractor.release();
    }
}
