/*
 * Walks the top-level boxes of a HEIC input until it meets the box type tested in state 0,
 * publishes an image/heic track whose metadata records that box's offsets, then lets a ChunkReader
 * read from there through an offset input. read is a loop over state: 0 reads a box header, 1
 * skips a box body, 2 sets up the ChunkReader, 3 forwards to it, and 4 means done. init must
 * supply the output before read, and seek to position 0 restarts the walk.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import java.util.List;
import java.util.Objects;

public final class HeicExtractor implements Extractor {
    public ChunkReader chunkReader;
    public DataReaderInput dataReader;
    public ExtractorInput input;
    public ExtractorOutput output;
    /**
     * Size of the current box as written in its header, header bytes included.
     */
    public long boxSize;
    public int boxType;
    public int state;
    public final ParsableByteArray scratch = new ParsableByteArray(16);
    /**
     * Input position just past the matched box's header; -1 until that box is found, and the
     * offset the ChunkReader's input is built from.
     */
    public long moovPosition = -1;
    /**
     * Header bytes of the current box consumed so far: 0 before a header is read, 8 after the
     * short form, 16 with a 64-bit size.
     */
    public int headerSize = 0;

    @Override // unnamed.Extractor
    public final void seek(long position, long timeUs) {
        // Seeking to the start discards the ChunkReader and progress so read begins again with a
        // box header; other positions are only forwarded once the ChunkReader is active in state
        // 3.
        if (position == 0) {
            this.state = 0;
            this.headerSize = 0;
            this.moovPosition = -1L;
            if (this.chunkReader != null) {
                this.chunkReader = null;
                return;
            }
            return;
        }
        if (this.state == 3) {
            ChunkReader chunkReader = this.chunkReader;
            chunkReader.getClass();
            chunkReader.seek(position, timeUs);
        }
    }

    @Override // unnamed.Extractor
    public final boolean sniff(ExtractorInput extractorInput) {
        return StatsReporter.sniffHeic((ExtractorInputImpl) extractorInput, true);
    }

    @Override // unnamed.Extractor
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override // unnamed.Extractor
    public final List getSniffFailureDetails() {
        UnmodifiableIterator unused = ImmutableList.EMPTY_LIST_ITERATOR;
        return ImmutableCollection.EMPTY_LIST;
    }

    @Override // unnamed.Extractor
    public final void init(ExtractorOutput extractorOutput) {
        this.output = extractorOutput;
    }

    @Override // unnamed.Extractor
    public final int read(ExtractorInput extractorInput, GenerationCounter generationCounter) throws ParserException {
        while (true) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState == 1) {
                    // Skips what is left of a box, e.g. 92 bytes for a 100-byte box whose 8-byte
                    // header was already read.
                    extractorInput.skipFully((int) (this.boxSize - this.headerSize));
                    this.headerSize = 0;
                    this.state = 0;
                } else if (currentState != 2) {
                    if (currentState == 3) {
                        // The offset wrapper is rebuilt when the caller passes a different input
                        // object, so reads go through the current input.
                        if (this.dataReader == null || extractorInput != this.input) {
                            this.input = extractorInput;
                            this.dataReader = new DataReaderInput(extractorInput, this.moovPosition);
                        }
                        ChunkReader chunkReader = this.chunkReader;
                        chunkReader.getClass();
                        int result = chunkReader.read(this.dataReader, generationCounter);
                        // When the result is 1, the value the ChunkReader wrote is shifted by
                        // moovPosition, the offset its wrapped input starts from.
                        if (result == 1) {
                            generationCounter.value += this.moovPosition;
                        }
                        return result;
                    }
                    if (currentState == 4) {
                        return -1;
                    }
                    Assertions2.unreachable();
                    return 0;
                } else {
                    if (this.chunkReader == null) {
                        this.chunkReader = new ChunkReader(ReaderConfig.DEFAULT, 8);
                    }
                    DataReaderInput boxInput = new DataReaderInput(extractorInput, this.moovPosition);
                    this.dataReader = boxInput;
                    // If the ChunkReader does not recognise the data, the extractor ends tracks
                    // with an unseekable map and stops in state 4.
                    if (this.chunkReader.sniff(boxInput)) {
                        this.chunkReader.init(new DataReaderInput(this.moovPosition, Objects.requireNonNull(this.output), 7));
                        this.state = 3;
                    } else {
                        ExtractorOutput extractorOutput = this.output;
                        extractorOutput.getClass();
                        extractorOutput.endTracks();
                        this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                    }
                }
            } else {
                int bytesRead = this.headerSize;
                ParsableByteArray parsableByteArray = this.scratch;
                if (bytesRead == 0) {
                    // End of input before another header means the box was never found, so the
                    // output is closed off the same way and -1 is returned.
                    if (!extractorInput.readAllowingEnd(parsableByteArray.data, 0, 8, true)) {
                        ExtractorOutput extractorOutput = this.output;
                        extractorOutput.getClass();
                        extractorOutput.endTracks();
                        this.output.seekMap(new UnseekableMap(-9223372036854775807L));
                        this.state = 4;
                        return -1;
                    }
                    this.headerSize = 8;
                    parsableByteArray.setPosition(0);
                    this.boxSize = parsableByteArray.readUnsignedInt();
                    this.boxType = parsableByteArray.readInt();
                }
                // A size of 1 means the real size follows as a 64-bit value.
                if (this.boxSize == 1) {
                    // After size and type the scratch position is 8, so readLong reads exactly the
                    // bytes placed at 8 to 15.
                    extractorInput.readFully(parsableByteArray.data, 8, 8);
                    this.headerSize += 8;
                    this.boxSize = parsableByteArray.readLong();
                }
                // 'mdat' box
                if (this.boxType == 1836086884) {
                    long position = extractorInput.getPosition();
                    this.moovPosition = position;
                    long headerLength = this.headerSize;
                    // Records where the box starts, where its data begins and how long that data
                    // is; e.g. a 500-byte box at offset 100 with an 8-byte header gives start 100,
                    // data at 108 and length 492.
                    MotionPhotoMetadata entry = new MotionPhotoMetadata(0L, position - headerLength, -9223372036854775807L, position, this.boxSize - headerLength);
                    ExtractorOutput extractorOutput2 = this.output;
                    extractorOutput2.getClass();
                    TrackOutput trackOutput = extractorOutput2.track(1024, 4);
                    FormatBuilder formatBuilder = new FormatBuilder();
                    formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("image/heic");
                    formatBuilder.metadata = new Metadata(new MetadataEntry[]{entry});
                    OutlinedHelpers.outputFormat(formatBuilder, trackOutput);
                    this.state = 2;
                } else {
                    this.state = 1;
                }
            }
        }
    }

    @Override // unnamed.Extractor
    public final void release() {
        ChunkReader chunkReader = this.chunkReader;
        if (chunkReader != null) {
            chunkReader.getClass();
            this.chunkReader = null;
        }
    }
}
