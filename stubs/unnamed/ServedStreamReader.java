// An ElementaryStreamReader of the renamed build that hands on to one of Media3's served
// elementary stream readers (androidx.media3.extractor.ts), through the bridges to the build's
// outputs and buffers.
package unnamed;

public abstract class ServedStreamReader implements ElementaryStreamReader {
    public final androidx.media3.extractor.ts.ElementaryStreamReader reader;

    protected ServedStreamReader(androidx.media3.extractor.ts.ElementaryStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public void reset() {
        reader.seek();
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        // Media3 writes a program's prefix as its number followed by one separator character, so
        // dropping the last character gives back the number to hand to TrackIdGenerator.
        androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator ids = streamInfo.formatIdPrefix.isEmpty()
                ? new androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator(streamInfo.firstTrackId, streamInfo.trackIdIncrement)
                : new androidx.media3.extractor.ts.TsPayloadReader.TrackIdGenerator(
                        Integer.parseInt(streamInfo.formatIdPrefix.substring(0, streamInfo.formatIdPrefix.length() - 1)),
                        streamInfo.firstTrackId, streamInfo.trackIdIncrement);
        reader.createTracks(new ExtractorOutputBridge(extractorOutput), ids);
    }

    @Override
    public void packetStarted(int flags, long timeUs) {
        reader.packetStarted(timeUs, flags);
    }

    @Override
    public void consume(ParsableByteArray data) {
        androidx.media3.common.util.ParsableByteArray bytes = CaptionTrackOutput.toMedia3(data);
        try {
            reader.consume(bytes);
        } catch (androidx.media3.common.ParserException e) {
            // Media3's checked ParserException goes on unchecked, so callers of consume need not
            // declare it.
            throw ExtractorInputImpl.sneaky(e);
        }
        data.position = bytes.getPosition();
    }

    @Override
    public void packetFinished(boolean endOfInput) {
        reader.packetFinished(endOfInput);
    }
}
