// Stand-in for Media3's Mp4Extractor, as the renamed build calls it; it hands on to the served one,
// reading and writing through the build's input and output (DataReaderInput) by the bridges.
package unnamed;

public final class ChunkReader {
    public final androidx.media3.extractor.mp4.Mp4Extractor media3;
    public ExtractorInputBridge inputBridge;

    public ChunkReader(ReaderConfig config, int flags) {
        this.media3 = new androidx.media3.extractor.mp4.Mp4Extractor(config.media3, flags);
    }

    public boolean sniff(DataReaderInput input) {
        try {
            return media3.sniff(bridge(input));
        } catch (java.io.IOException e) {
            throw ExtractorInputImpl.sneaky(e);
        }
    }

    public void init(DataReaderInput output) {
        media3.init(new ExtractorOutputBridge(output));
    }

    /** On RESULT_SEEK (1) the position to continue at is left in the counter's value. */
    public int read(DataReaderInput input, GenerationCounter seekPosition) {
        androidx.media3.extractor.PositionHolder holder = new androidx.media3.extractor.PositionHolder();
        int result;
        try {
            result = media3.read(bridge(input), holder);
        } catch (java.io.IOException e) {
            throw ExtractorInputImpl.sneaky(e);
        }
        if (result == Extractor.RESULT_SEEK) {
            seekPosition.value = holder.position;
        }
        return result;
    }

    public void seek(long position, long timeUs) {
        media3.seek(position, timeUs);
    }

    private ExtractorInputBridge bridge(DataReaderInput input) {
        if (inputBridge == null || inputBridge.input != input) {
            inputBridge = new ExtractorInputBridge(input);
        }
        return inputBridge;
    }
}
