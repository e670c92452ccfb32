// Stand-in for Media3's SectionPayloadReader, as the renamed build calls it: consumes whole PSI
// sections of a transport stream.
package unnamed;

import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.extractor.ts.TsPayloadReader;

public interface SectionConsumer {
    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TsPayloadReader.TrackIdGenerator idGenerator);

    void consumeSection(ParsableByteArray sectionData);
}
