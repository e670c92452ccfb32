// Adapter that lets Media3's served caption helpers (CeaUtil) write to a track output of the renamed
// build: it is the served androidx.media3.extractor.TrackOutput over a TrackOutput stand-in.
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import java.io.IOException;

public final class CaptionTrackOutput implements androidx.media3.extractor.TrackOutput {
    public final TrackOutput output;

    public CaptionTrackOutput(TrackOutput output) {
        this.output = output;
    }

    @Override
    public void format(Format format) {
        output.format(Format2.fromMedia3(format));
    }

    @Override
    public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        byte[] bytes = new byte[length];
        int read = input.read(bytes, 0, length);
        // -1 means end of input: returned when allowed, otherwise an EOFException, as the served
        // TrackOutput contract asks.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new java.io.EOFException();
        }
        output.format(new ParsableByteArray(bytes, read), read, sampleDataPart);
        return read;
    }

    @Override
    public void sampleData(androidx.media3.common.util.ParsableByteArray data, int length, int sampleDataPart) {
        ParsableByteArray bytes = new ParsableByteArray(data.getData(), data.limit());
        bytes.setPosition(data.getPosition());
        output.format(bytes, length, sampleDataPart);
        // The output reads through its own wrapper, so data is advanced here, as served callers
        // expect.
        data.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, androidx.media3.extractor.TrackOutput.CryptoData cryptoData) {
        unnamed.CryptoData crypto = cryptoData == null ? null
                : new unnamed.CryptoData(cryptoData.cryptoMode, cryptoData.encryptionKey, cryptoData.encryptedBlocks, cryptoData.clearBlocks);
        output.writeSampleMetadata(timeUs, flags, size, offset, crypto);
    }

    /** The bytes of data from its position to its limit, as the served ParsableByteArray. */
    public static androidx.media3.common.util.ParsableByteArray toMedia3(ParsableByteArray data) {
        androidx.media3.common.util.ParsableByteArray bytes = new androidx.media3.common.util.ParsableByteArray(data.data, data.limit);
        bytes.setPosition(data.position);
        return bytes;
    }
}
