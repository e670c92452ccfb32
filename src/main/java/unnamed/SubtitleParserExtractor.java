/*
 * Extractor that reads a whole subtitle file into memory, parses it with a SubtitleDecoder into
 * timed cue samples, and writes them as samples on a single track. The state field orders the
 * calls: init must run first, read then fills the buffer and parses once, and seek either restarts
 * reading or rewinds to cue emission. The cues are written to the output only from state 3, which
 * seek enters from the finished state. The sorted cueTimesUs array is kept parallel to cues by
 * index so a seek can find the first cue to emit.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class SubtitleParserExtractor implements Extractor {
    public int bytesWritten;
    public final ArrayList cues;
    public long[] cueTimesUs;
    public final Format2 outputFormat;
    public byte[] sampleBuffer;
    public final ParsableByteArray scratchBuffer;
    public final SubtitleDecoder subtitleDecoder;
    // 0 created, 1 initialized, 2 reading input, 3 seeked after parsing, 4 finished, 5 released
    public int state;
    public TrackOutput trackOutput;
    public long seekTimeUs;

    /**
     * When a format is given, the output format is rewritten to the media3 cues MIME type and
     * keeps the original sample MIME type in codecs. With a null format, init declares no format
     * and no seek map.
     */
    public SubtitleParserExtractor(SubtitleDecoder subtitleDecoder, Format2 format) {
        this.subtitleDecoder = subtitleDecoder;
        this.sampleBuffer = BundleKeys.EMPTY_BYTES;
        this.scratchBuffer = new ParsableByteArray();
        Format2 cuesFormat = null;
        if (format != null) {
            FormatBuilder builder = format.buildUpon();
            builder.sampleMimeType = MimeTypes.normalizeMimeType("application/x-media3-cues");
            builder.codecs = format.sampleMimeType;
            builder.cueReplacementBehavior = subtitleDecoder.getCueReplacementBehavior();
            cuesFormat = new Format2(builder);
        }
        this.outputFormat = cuesFormat;
        this.cues = new ArrayList();
        this.state = 0;
        this.cueTimesUs = BundleKeys.EMPTY_LONGS;
        // Starts at the media3 unset-time sentinel, meaning no seek position, which read checks
        // before building the decoder options and choosing cues.
        this.seekTimeUs = -9223372036854775807L;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking while reading (2) restarts collection from 1, which also resets bytesWritten.
        // Seeking after parsing (4) moves to 3 so the cues are emitted again from the new time
        // without parsing again.
        Assertions3.checkState(this.state != 0 && this.state != 5);
        this.seekTimeUs = timeUs;
        if (this.state == 2) {
            this.state = 1;
        }
        if (this.state == 4) {
            this.state = 3;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        return true;
    }

    @Override
    public final Extractor getUnderlyingImplementation() {
        return this;
    }

    @Override
    public final List getSniffFailureDetails() {
        EmptyMarker markerInterface = ImmutableList.EMPTY_ITR;
        return EmptyLists.EMPTY;
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws InterruptedIOException, SocketException, UnknownHostException, ParserException, InputReadException, ContentTypeException, DataSourceException {
        Assertions3.checkState(this.state != 0 && this.state != 5);
        if (this.state == 1) {
            // The buffer is sized to the known input length, or 1024 when the length is unknown.
            // It is only ever grown, so a buffer left from an earlier pass is reused.
            int size = extractorInput.getLength() != -1 ? AppUtils2.checkedCast(extractorInput.getLength()) : 1024;
            if (size > this.sampleBuffer.length) {
                this.sampleBuffer = new byte[size];
            }
            this.bytesWritten = 0;
            this.state = 2;
        }
        if (this.state == 2) {
            // A full buffer grows by 1024 bytes before each read, so unknown-length input always
            // has room to make progress.
            if (this.sampleBuffer.length == this.bytesWritten) {
                byte[] buffer = this.sampleBuffer;
                this.sampleBuffer = Arrays.copyOf(buffer, buffer.length + 1024);
            }
            byte[] target = this.sampleBuffer;
            int read = extractorInput.read(target, this.bytesWritten, target.length - this.bytesWritten);
            if (read != -1) {
                this.bytesWritten += read;
            }
            long length = extractorInput.getLength();
            // Parsing happens once, either when the known length has been read or when the input
            // reports end of stream, and always over the whole buffer.
            if ((length != -1 && ((long) this.bytesWritten) == length) || read == -1) {
                try {
                    long j = this.seekTimeUs;
                    this.subtitleDecoder.parse(this.sampleBuffer, 0, this.bytesWritten, j != -9223372036854775807L ? new TimedFlag(j, true) : TimedFlag.DEFAULT, new CueConsumer(0, this));
                    // Sorting cues and copying their times into cueTimesUs, parallel by index,
                    // gives the ordered lookup that state 3 relies on. The buffer is then dropped
                    // to free the file bytes.
                    Collections.sort(this.cues);
                    this.cueTimesUs = new long[this.cues.size()];
                    for (int i = 0; i < this.cues.size(); i++) {
                        this.cueTimesUs[i] = ((SubtitleSample) this.cues.get(i)).timeUs;
                    }
                    this.sampleBuffer = BundleKeys.EMPTY_BYTES;
                } catch (RuntimeException e) {
                    // Any runtime failure inside the decoder is reported as a malformed-container
                    // ParserException so the player treats it as bad input.
                    throw ParserException.createForMalformedContainer("SubtitleParser failed.", e);
                }
                this.state = 4;
            }
        }
        if (this.state == 3) {
            // Skips whatever input remains, and emits cues only once skip reports end of input.
            if (extractorInput.skip(extractorInput.getLength() != -1 ? AppUtils2.checkedCast(extractorInput.getLength()) : 1024) == -1) {
                long timeUs = this.seekTimeUs;
                int index = 0;
                // Starts from the first cue of the last group at or before the seek time, so the
                // cue active at that time is emitted too.
                for (int i = 0; timeUs != -9223372036854775807L && i < this.cueTimesUs.length && this.cueTimesUs[i] <= timeUs; i++) {
                    if (this.cueTimesUs[i] != this.cueTimesUs[index]) {
                        index = i;
                    }
                }
                while (index < this.cues.size()) {
                    outputCue((SubtitleSample) this.cues.get(index));
                    index++;
                }
                this.state = 4;
            }
        }
        // -1 signals end of input to the caller and 0 asks to be called again.
        return this.state == 4 ? -1 : 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        Assertions3.checkState(this.state == 0);
        // Only track 0 is created. The format and a one-entry seek map pointing at position 0 are
        // declared only when a format exists.
        TrackOutput output = extractorOutput.track(0, 3);
        this.trackOutput = output;
        Format2 format = this.outputFormat;
        if (format != null) {
            output.format(format);
            extractorOutput.endTracks();
            extractorOutput.seekMap(new IndexedSeekMap(-9223372036854775807L, new long[]{0}, new long[]{0}));
        }
        this.state = 1;
    }

    /**
     * trackOutput must have been set by init; the getClass() check throws otherwise. Each cue's
     * bytes are copied into the reused scratch buffer and written as one sample at the cue's time.
     */
    public final void outputCue(SubtitleSample subtitleSample) {
        this.trackOutput.getClass();
        byte[] data = subtitleSample.data;
        int length = data.length;
        ParsableByteArray parsableByteArray = this.scratchBuffer;
        parsableByteArray.getClass();
        parsableByteArray.reset(data.length, data);
        this.trackOutput.sampleData(length, this.scratchBuffer);
        this.trackOutput.sampleMetadata(subtitleSample.timeUs, 1, length, 0, null);
    }

    @Override
    public final void release() {
        // Release is idempotent, so the decoder is reset only once, and after it any seek or read
        // fails the state check.
        if (this.state != 5) {
            this.subtitleDecoder.reset();
            this.state = 5;
        }
    }
}
