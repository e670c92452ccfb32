/*
 * Parses an MPEG-2 video elementary stream from transport-stream payloads. consume passes every
 * byte to the output as sample data, then scans for start codes. It collects the sequence header
 * until it can derive width, height, aspect ratio and frame duration and emit the format once, and
 * optionally feeds user data to a second reader. For each picture it emits sample metadata sized
 * from byte counts. init must run before consume to set the output. setTimeUs supplies the next
 * frame time, reset clears scan state, and flush at end of input closes the last sample.
 */
package unnamed;

import android.util.Pair;

import androidx.media3.common.MimeTypes;
import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements StreamPayloadReader {
    /**
     * Indexed by the header's frame-rate code minus one.
     */
    public static final double[] FRAME_RATES = {23.976023976023978d, 24.0d, 25.0d, 29.97002997002997d, 30.0d, 50.0d, 59.94005994005994d, 60.0d};
    public final String codecs;
    public long frameDurationUs;
    public long frameTimeUs;
    public boolean gotFirstFrame;
    public boolean keyframe;
    public String mimeType;
    public long pendingTimeUs;
    /**
     * Start-code scan state carries across consume calls, so a prefix split between two buffers is
     * still found.
     */
    public final boolean[] startCodeState;
    public final SequenceHeaderBuffer sequenceHeader;
    public boolean sequenceHeaderParsed;
    public final ElementaryStreamContext userDataOutput;
    public final ParsableBytes userDataBuffer;
    public final NalBuffer userDataReader;
    public SampleOutput output;
    public long lastFrameBytePos;
    public long bytesRead;
    public boolean lastWasPicture;

    public Mpeg2VideoReader(ElementaryStreamContext userDataOutput, String codecs) {
        this.userDataOutput = userDataOutput;
        this.codecs = codecs;
        this.startCodeState = new boolean[4];
        SequenceHeaderBuffer sequenceHeaderBuffer = new SequenceHeaderBuffer();
        sequenceHeaderBuffer.buffer = new byte[128];
        this.sequenceHeader = sequenceHeaderBuffer;
        if (userDataOutput != null) {
            this.userDataReader = new NalBuffer(178);
            this.userDataBuffer = new ParsableBytes();
        } else {
            this.userDataReader = null;
            this.userDataBuffer = null;
        }
        // This value marks a time as not known.
        this.pendingTimeUs = -9223372036854775807L;
        this.frameTimeUs = -9223372036854775807L;
    }

    @Override
    public final void consume(ParsableBytes data) {
        this.output.getClass();
        int position = data.position;
        int limit = data.limit;
        byte[] bytes = data.data;
        // bytesRead counts every byte consumed so far. Sample sizes and offsets are derived from
        // it.
        this.bytesRead += data.bytesLeft();
        this.output.sampleData(data.bytesLeft(), data);
        while (true) {
            // Returns the offset of the next 00 00 01 prefix, or limit when none remains in this
            // buffer.
            int startCodeOffset = ColorStateHelper.findStartCode(bytes, position, limit, this.startCodeState);
            SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
            if (startCodeOffset == limit) {
                break;
            }
            int startCodeValue = data.data[startCodeOffset + 3] & 255;
            // This is negative when part of the prefix arrived in the previous buffer.
            int lengthToStartCode = startCodeOffset - position;
            if (!this.sequenceHeaderParsed) {
                if (lengthToStartCode > 0) {
                    sequenceHeaderBuffer.append(bytes, position, startCodeOffset);
                }
                // Prefix bytes already copied into the header during the previous call are trimmed
                // off the header length.
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (sequenceHeaderBuffer.started) {
                    int headerLength = sequenceHeaderBuffer.length - bytesAlreadyPassed;
                    sequenceHeaderBuffer.length = headerLength;
                    // The header is complete once an extension was already captured, or when the
                    // next code is not an extension (181). Otherwise, at 604, the extension's
                    // start is recorded in extraOffset and collecting continues.
                    if (sequenceHeaderBuffer.extraOffset != 0 || startCodeValue != 181) {
                        sequenceHeaderBuffer.started = false;
                        String formatId = this.mimeType;
                        formatId.getClass();
                        byte[] header = Arrays.copyOf((byte[]) sequenceHeaderBuffer.buffer, sequenceHeaderBuffer.length);
                        int firstByte = header[4] & 255;
                        int secondByte = header[5] & 255;
                        int thirdByte = header[6] & 255;
                        // Width is 12 bits from byte 4 and the high nibble of byte 5. Height is
                        // the low nibble of byte 5 and byte 6. For example, 0x2D, 0x01 and 0xE0
                        // give 720×480.
                        int width = (secondByte >> 4) | (firstByte << 4);
                        int height = thirdByte | ((secondByte & 15) << 8);
                        float pixelAspectRatio = 1.0f;
                        // Codes 2, 3 and 4 are display ratios turned into pixel ratios. For
                        // example, 720×480 with code 2 gives 1920/2160 ≈ 0.889.
                        int aspectRatioCode = (header[7] & 240) >> 4;
                        if (aspectRatioCode == 2) {
                            pixelAspectRatio = (float) (height * 4) / (width * 3);
                        } else if (aspectRatioCode == 3) {
                            pixelAspectRatio = (float) (height * 16) / (width * 9);
                        } else if (aspectRatioCode == 4) {
                            pixelAspectRatio = (float) (height * 121) / (width * 100);
                        }
                        FormatBuilder formatBuilder = new FormatBuilder();
                        formatBuilder.id = formatId;
                        formatBuilder.codecs = MimeTypes.normalizeMimeType(this.codecs);
                        formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("video/mpeg2");
                        formatBuilder.width = width;
                        formatBuilder.height = height;
                        formatBuilder.pixelAspectRatio = pixelAspectRatio;
                        formatBuilder.initData = Collections.singletonList(header);
                        StreamFormat format = new StreamFormat(formatBuilder);
                        // For example, code 4 selects index 3, which is 29.97 fps, so one frame
                        // lasts 33366 µs.
                        int frameRateCode = (header[7] & 15) - 1;
                        long durationUs = 0;
                        if (frameRateCode >= 0) {
                            double[] frameRates = FRAME_RATES;
                            if (frameRateCode < frameRates.length) {
                                double frameRate = frameRates[frameRateCode];
                                int extension = header[this.sequenceHeader.extraOffset + 9];
                                int numerator = (extension & 96) >> 5;
                                int denominator = extension & 31;
                                // When the two extension fields differ, the rate is scaled by
                                // (numerator+1)/(denominator+1).
                                if (numerator != denominator) {
                                    frameRate *= (numerator + 1.0d) / (denominator + 1);
                                }
                                durationUs = (long) (1000000.0d / frameRate);
                            }
                        }
                        Pair formatAndDuration = Pair.create(format, durationUs);
                        this.output.format((StreamFormat) formatAndDuration.first);
                        this.frameDurationUs = ((Long) formatAndDuration.second).longValue();
                        // From here on no header bytes are collected, and reset does not clear
                        // this flag.
                        this.sequenceHeaderParsed = true;
                    } else {
                        sequenceHeaderBuffer.extraOffset = headerLength;
                        sequenceHeaderBuffer.append(SequenceHeaderBuffer.START_CODE, 0, 3);
                    }
                } else {
                    if (startCodeValue == 179) {
                        sequenceHeaderBuffer.started = true;
                    }
                    // The 3-byte prefix is kept so the buffer holds complete units. Collection
                    // counts as started only on a sequence header code.
                    sequenceHeaderBuffer.append(SequenceHeaderBuffer.START_CODE, 0, 3);
                }
            }
            int bytesPassed = 0;
            NalBuffer userData = this.userDataReader;
            if (userData != null) {
                if (lengthToStartCode > 0) {
                    userData.append(bytes, position, startCodeOffset);
                } else {
                    bytesPassed = -lengthToStartCode;
                }
                // A finished user-data unit is unescaped and passed on with the current frame
                // time.
                if (userData.shouldFlush(bytesPassed)) {
                    int unescapeLength = ColorStateHelper.unescapeLength(userData.length, (byte[]) userData.buffer);
                    String unused = BundleKeys.UNUSED;
                    ParsableBytes parsableBytes = this.userDataBuffer;
                    parsableBytes.reset(unescapeLength, (byte[]) userData.buffer);
                    this.userDataOutput.consume(this.frameTimeUs, parsableBytes);
                }
                if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
                    userData.markStartCode(startCodeValue);
                }
            }
            // 0 starts a picture, 179 a sequence header, 184 a group of pictures.
            if (startCodeValue == 0 || startCodeValue == 179) {
                // Bytes from the start code to the buffer end belong to the next sample. For
                // example, with bytesRead 10000, lastFrameBytePos 4000 and the code 200 bytes
                // before limit, the sample size is 5800 and the offset is 200.
                int bytesPastStartCode = limit - startCodeOffset;
                if (this.lastWasPicture && this.sequenceHeaderParsed) {
                    long sampleTimeUs = this.frameTimeUs;
                    if (sampleTimeUs != -9223372036854775807L) {
                        this.output.sampleMetadata(sampleTimeUs, this.keyframe ? 1 : 0, (int) (this.bytesRead - this.lastFrameBytePos) - bytesPastStartCode, bytesPastStartCode, null);
                    }
                }
                // A new frame starts at the first code or after a picture. Its time comes from
                // setTimeUs, else the previous time plus one frame duration, else it stays
                // unknown.
                if (!this.gotFirstFrame || this.lastWasPicture) {
                    this.lastFrameBytePos = this.bytesRead - bytesPastStartCode;
                    long nextTimeUs = this.pendingTimeUs;
                    if (nextTimeUs == -9223372036854775807L) {
                        long previousTimeUs = this.frameTimeUs;
                        nextTimeUs = previousTimeUs != -9223372036854775807L ? previousTimeUs + this.frameDurationUs : -9223372036854775807L;
                    }
                    this.frameTimeUs = nextTimeUs;
                    this.keyframe = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.gotFirstFrame = true;
                }
                // A following sequence header then does not start a new frame. A header, GOP,
                // picture run therefore forms one sample, and the GOP marks it as a keyframe.
                this.lastWasPicture = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                this.keyframe = true;
            }
            position = startCodeOffset + 3;
        }
        // Bytes after the last start code are kept so the next call can continue the header or
        // user data.
        if (!this.sequenceHeaderParsed) {
            this.sequenceHeader.append(bytes, position, limit);
        }
        NalBuffer remainingUserData = this.userDataReader;
        if (remainingUserData != null) {
            remainingUserData.append(bytes, position, limit);
        }
    }

    @Override
    public final void flush(boolean isEndOfInput) {
        this.output.getClass();
        if (isEndOfInput) {
            // At end of input the last frame spans every byte since its start, with no trailing
            // bytes.
            this.output.sampleMetadata(this.frameTimeUs, this.keyframe ? 1 : 0, (int) (this.bytesRead - this.lastFrameBytePos), 0, null);
        }
    }

    @Override
    public final void init(TrackProvider trackProvider, TsStreamInfo tsStreamInfo) {
        tsStreamInfo.reset();
        tsStreamInfo.validate();
        this.mimeType = tsStreamInfo.formatId;
        tsStreamInfo.validate();
        this.output = trackProvider.track(tsStreamInfo.trackId, 2);
        ElementaryStreamContext context = this.userDataOutput;
        if (context != null) {
            context.init(trackProvider, tsStreamInfo);
        }
    }

    @Override
    public final void reset() {
        // frameDurationUs, lastFrameBytePos and lastWasPicture survive a reset along with the
        // parsed-header flag.
        ColorStateHelper.clearArray(this.startCodeState);
        SequenceHeaderBuffer sequenceHeaderBuffer = this.sequenceHeader;
        sequenceHeaderBuffer.started = false;
        sequenceHeaderBuffer.length = 0;
        sequenceHeaderBuffer.extraOffset = 0;
        NalBuffer userData = this.userDataReader;
        if (userData != null) {
            userData.reset();
        }
        this.bytesRead = 0L;
        this.gotFirstFrame = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.frameTimeUs = -9223372036854775807L;
    }

    @Override
    public final void setTimeUs(int flags, long timeUs) {
        // The flags are ignored. The time applies to the next frame that starts.
        this.pendingTimeUs = timeUs;
    }
}
