/*
 * Splits an H.265 elementary stream into NAL units and writes every byte unchanged to the track
 * output. Along the way it drives a NalUnitTracker that decides where samples begin and end.
 * consume finds start codes and sends the bytes between them through feedNalData, then calls
 * finishAccessUnit for the unit that closed and startNalUnit for the next one. Until
 * hasOutputFormat is set, VPS, SPS and PPS units are buffered to build the track format once.
 * Prefix and suffix SEI units are always buffered and appended to the owner's sampleQueue.
 * createTracks must run before consume or packetFinished.
 */
package unnamed;

import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.CodecSpecificDataUtil;
import java.util.Collections;

public final class H265Reader implements ElementaryStreamReader {
    public String language;
    public final ElementaryStreamContext owner;
    /**
     * This is passed to findStartCode on every call and cleared only by reset, so its state
     * carries from one chunk to the next.
     */
    public final boolean[] prefixFlags;
    public final NalBuffer pps;
    public final NalBuffer seiPrefix;
    public final NalBuffer seiSuffix;
    public final NalBuffer sps;
    public TrackOutput trackOutput;
    public NalUnitTracker nalState;
    public long timeUs;
    /**
     * Running count of bytes received, used to turn an index in the current chunk into a stream
     * offset.
     */
    public long totalBytes;
    public final ParsableByteArray nalBuffer;
    public final NalBuffer vps;
    public boolean hasOutputFormat;

    public H265Reader(ElementaryStreamContext elementaryStreamContext) {
        this.owner = elementaryStreamContext;
        this.prefixFlags = new boolean[3];
        // Each constructor argument is the H.265 NAL unit type that buffer collects: 32 VPS, 33
        // SPS, 34 PPS, 39 prefix SEI, 40 suffix SEI.
        this.vps = new NalBuffer(32);
        this.sps = new NalBuffer(33);
        this.pps = new NalBuffer(34);
        this.seiPrefix = new NalBuffer(39);
        this.seiSuffix = new NalBuffer(40);
        this.timeUs = -9223372036854775807L;
        this.nalBuffer = new ParsableByteArray();
    }

    @Override
    public final void reset() {
        this.totalBytes = 0L;
        this.timeUs = -9223372036854775807L;
        DebugLog.clear(this.prefixFlags);
        NalBuffer nalBufferVps = this.vps;
        nalBufferVps.reset();
        NalBuffer nalBufferSps = this.sps;
        nalBufferSps.reset();
        NalBuffer nalBufferPps = this.pps;
        nalBufferPps.reset();
        this.seiPrefix.reset();
        this.seiSuffix.reset();
        this.owner.sampleQueue.discardTo(0);
        NalUnitTracker nalUnitTracker = this.nalState;
        if (nalUnitTracker != null) {
            // The tracker's flags are cleared but the tracker itself is kept; it is null only
            // before createTracks.
            nalUnitTracker.awaitingHeader = false;
            nalUnitTracker.firstSliceFlag = false;
            nalUnitTracker.startsAccessUnit = false;
            nalUnitTracker.hasPendingSlice = false;
            nalUnitTracker.sliceSeen = false;
        }
    }

    @Override
    public final void consume(ParsableByteArray parsableByteArray) {
        // Throws NullPointerException if createTracks has not run yet.
        this.trackOutput.getClass();
        // reading the field makes sure BundleKeys is initialized
        String sharedString = BundleKeys.SHARED_STRING;
        while (parsableByteArray.bytesLeft() > 0) {
            int position = parsableByteArray.position;
            int limit = parsableByteArray.limit;
            byte[] data = parsableByteArray.data;
            // totalBytes grows by the whole chunk before scanning, so the absolutePosition
            // computed below is totalBytes minus the bytes after nalStart. Example: 1000 bytes
            // seen before, then a 200-byte chunk at position 0 with a start code at index 50,
            // gives 1200 - 150 = 1050.
            this.totalBytes += (long) parsableByteArray.bytesLeft();
            this.trackOutput.sampleData(parsableByteArray.bytesLeft(), parsableByteArray);
            int nalStart;
            int startCodeLength;
            for (; position < limit; position = nalStart + startCodeLength) {
                nalStart = DebugLog.findStartCode(data, position, limit, this.prefixFlags);
                if (nalStart == limit) {
                    feedNalData(data, position, limit);
                    return;
                }
                // The byte after the three-byte start code is the first NAL header byte, and bits
                // 1 to 6 of it hold the unit type.
                int nalUnitType = (data[nalStart + 3] & 126) >> 1;
                // A zero just before the start code makes it a four-byte start code, so that zero
                // is left out of the previous unit's data.
                if (nalStart > position && data[nalStart - 1] == 0) {
                    nalStart--;
                    startCodeLength = 4;
                } else {
                    startCodeLength = 3;
                }
                int lengthToNalStart = nalStart - position;
                if (lengthToNalStart > 0) {
                    feedNalData(data, position, nalStart);
                }
                int bytesAfterNalStart = limit - nalStart;
                long absolutePosition = this.totalBytes - bytesAfterNalStart;
                // If the start code began in an earlier chunk, nalStart lies before position, and
                // that distance is passed as discardBytes because the buffers already received
                // those bytes.
                finishAccessUnit(bytesAfterNalStart, lengthToNalStart < 0 ? -lengthToNalStart : 0, absolutePosition, this.timeUs);
                // The closing unit must be finished first, because startNalUnit overwrites the
                // tracker's start offset and time.
                startNalUnit(bytesAfterNalStart, nalUnitType, absolutePosition, this.timeUs);
            }
        }
    }

    @Override
    public final void packetFinished(boolean endOfInput) {
        this.trackOutput.getClass();
        // reading the field makes sure BundleKeys is initialized
        String sharedString = BundleKeys.SHARED_STRING;
        if (endOfInput) {
            this.owner.sampleQueue.discardTo(0);
            finishAccessUnit(0, 0, this.totalBytes, this.timeUs);
            // Type 48 is 32 or more and is not 40, so this final start makes startNalUnit emit any
            // pending sample once a format exists.
            startNalUnit(0, 48, this.totalBytes, this.timeUs);
        }
    }

    @Override
    public final void packetStarted(int flags, long timeUs) {
        this.timeUs = timeUs;
    }

    @Override
    public final void createTracks(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        streamInfo.clear();
        streamInfo.validate();
        this.language = streamInfo.language;
        streamInfo.validate();
        // The track id comes from streamInfo.pid, and the tracker writes samples to this same
        // output.
        TrackOutput trackOutputTrack = extractorOutput.track(streamInfo.pid, 2);
        this.trackOutput = trackOutputTrack;
        this.nalState = new NalUnitTracker(trackOutputTrack);
        this.owner.setup(extractorOutput, streamInfo);
    }

    /**
     * Called when a NAL unit ends. offset is the number of chunk bytes from the new start code to
     * the limit, and position is that start code's stream offset.
     */
    public final void finishAccessUnit(int offset, int discardBytes, long position, long sampleTimeUs) {
        SampleQueue2 sampleQueue = this.owner.sampleQueue;
        NalUnitTracker nalUnitTracker = this.nalState;
        boolean formatReady = this.hasOutputFormat;
        boolean sliceSeen = nalUnitTracker.sliceSeen;
        boolean valid = false;
        // If sliceSeen and firstSliceFlag are both set, only isIrap is carried over and sliceSeen
        // is cleared. Otherwise, a unit flagged startsAccessUnit or firstSliceFlag emits the
        // pending sample (if a format exists) and becomes the new pending one. Here startUs holds
        // a byte offset and endUs holds a time.
        if (sliceSeen && nalUnitTracker.firstSliceFlag) {
            nalUnitTracker.prevIrap = nalUnitTracker.isIrap;
            nalUnitTracker.sliceSeen = false;
        } else if (nalUnitTracker.startsAccessUnit || nalUnitTracker.firstSliceFlag) {
            if (formatReady && nalUnitTracker.hasPendingSlice) {
                // Example: a pending unit that started at offset 5000 and closes at position 5600
                // with offset 40 gives emit(640).
                nalUnitTracker.emit(offset + ((int) (position - nalUnitTracker.startUs)));
            }
            nalUnitTracker.prevStartUs = nalUnitTracker.startUs;
            nalUnitTracker.prevEndUs = nalUnitTracker.endUs;
            nalUnitTracker.prevIrap = nalUnitTracker.isIrap;
            nalUnitTracker.hasPendingSlice = true;
        }
        if (!this.hasOutputFormat) {
            NalBuffer nalBufferVps = this.vps;
            nalBufferVps.endNal(discardBytes);
            NalBuffer nalBufferSps = this.sps;
            nalBufferSps.endNal(discardBytes);
            NalBuffer nalBufferPps = this.pps;
            nalBufferPps.endNal(discardBytes);
            if (nalBufferVps.isCompleted && nalBufferSps.isCompleted && nalBufferPps.isCompleted) {
                String language = this.language;
                int vpsLength = nalBufferVps.length;
                // The initialization data is VPS, SPS and PPS concatenated in that order.
                byte[] initializationData = new byte[nalBufferSps.length + vpsLength + nalBufferPps.length];
                System.arraycopy((byte[]) nalBufferVps.nalData, 0, initializationData, 0, vpsLength);
                System.arraycopy((byte[]) nalBufferSps.nalData, 0, initializationData, nalBufferVps.length, nalBufferSps.length);
                System.arraycopy((byte[]) nalBufferPps.nalData, 0, initializationData, nalBufferVps.length + nalBufferSps.length, nalBufferPps.length);
                SpsData spsData = DebugLog.parseSps((byte[]) nalBufferSps.nalData, 3, nalBufferSps.length, null);
                ProfileInfo profileInfo = spsData.profile;
                String codecs = profileInfo != null ? CodecSpecificDataUtil.buildHevcCodecString(profileInfo.profileSpace, profileInfo.tierFlag, profileInfo.profileIdc, profileInfo.compatibilityFlags, profileInfo.constraintFlags, profileInfo.levelIdc) : null;
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.language = language;
                formatBuilder.sampleMimeType = MimeTypes.normalizeMimeType("video/hevc");
                formatBuilder.containerMimeType = MimeTypes.normalizeMimeType("video/mp2t");
                formatBuilder.codecs = codecs;
                formatBuilder.width = spsData.width;
                formatBuilder.height = spsData.height;
                formatBuilder.frameRate = spsData.frameRate;
                formatBuilder.pixelAspectRatio = spsData.pixelAspectRatio;
                int chromaFormatIdc = spsData.chromaFormatIdc;
                int bitDepthLuma = spsData.bitDepthLuma;
                int bitDepthChroma = spsData.bitDepthChroma;
                int cropLeft = spsData.cropLeft + 8;
                int cropTop = spsData.cropTop + 8;
                formatBuilder.cropRect = new CropRect(chromaFormatIdc, bitDepthLuma, bitDepthChroma, null, cropLeft, cropTop);
                formatBuilder.rotation = spsData.rotation;
                formatBuilder.maxPictureBuffer = spsData.maxInputSize;
                formatBuilder.temporalLayers = spsData.maxSubLayersMinus1 + 1;
                formatBuilder.initializationData = Collections.singletonList(initializationData);
                Format2 format = new Format2(formatBuilder);
                this.trackOutput.format(format);
                int maxPictureBuffer = format.maxPictureBuffer;
                // valid is still false here, so this check requires the format's maxPictureBuffer
                // to be something other than -1.
                Assertions3.checkArgument(maxPictureBuffer != -1 ? true : valid);
                sampleQueue.setMaxPictureBuffer(maxPictureBuffer);
                // From here on, the parameter-set buffers are neither fed nor started, and no
                // second format is output.
                this.hasOutputFormat = true;
            }
        }
        NalBuffer nalBufferSeiPrefix = this.seiPrefix;
        boolean seiPrefixEnded = nalBufferSeiPrefix.endNal(discardBytes);
        ParsableByteArray parsableByteArray = this.nalBuffer;
        if (seiPrefixEnded) {
            byte[] seiData = (byte[]) nalBufferSeiPrefix.nalData;
            // The SEI data is read through the reusable nalBuffer, limited to the length from
            // DebugLog.unescapedLength and starting 5 bytes in.
            parsableByteArray.reset(DebugLog.unescapedLength(nalBufferSeiPrefix.length, seiData), (byte[]) nalBufferSeiPrefix.nalData);
            parsableByteArray.skipBytes(5);
            sampleQueue.appendSample(sampleTimeUs, parsableByteArray);
        }
        NalBuffer nalBufferSeiSuffix = this.seiSuffix;
        if (nalBufferSeiSuffix.endNal(discardBytes)) {
            byte[] seiData = (byte[]) nalBufferSeiSuffix.nalData;
            parsableByteArray.reset(DebugLog.unescapedLength(nalBufferSeiSuffix.length, seiData), (byte[]) nalBufferSeiSuffix.nalData);
            parsableByteArray.skipBytes(5);
            sampleQueue.appendSample(sampleTimeUs, parsableByteArray);
        }
    }

    /**
     * Appends bytes of the current NAL unit to each active buffer. For slice units it also reads
     * the first-slice flag from the header.
     */
    public final void feedNalData(byte[] data, int offset, int limit) {
        NalUnitTracker nalUnitTracker = this.nalState;
        if (nalUnitTracker.awaitingHeader) {
            // The flag is the top bit of the byte two past the start of the unit, and pendingBytes
            // counts unit bytes already seen in earlier chunks. Example: with one earlier byte the
            // flag is read at offset + 1; if the chunk ends before that byte, pendingBytes grows
            // by the chunk length.
            int headerOffset = (offset + 2) - nalUnitTracker.pendingBytes;
            if (headerOffset < limit) {
                nalUnitTracker.firstSliceFlag = (data[headerOffset] & 128) != 0;
                nalUnitTracker.awaitingHeader = false;
            } else {
                nalUnitTracker.pendingBytes = (limit - offset) + nalUnitTracker.pendingBytes;
            }
        }
        if (!this.hasOutputFormat) {
            this.vps.append(data, offset, limit);
            this.sps.append(data, offset, limit);
            this.pps.append(data, offset, limit);
        }
        this.seiPrefix.append(data, offset, limit);
        this.seiSuffix.append(data, offset, limit);
    }

    public final void startNalUnit(int offset, int nalUnitType, long position, long sampleTimeUs) {
        NalUnitTracker nalUnitTracker = this.nalState;
        boolean formatReady = this.hasOutputFormat;
        boolean awaiting = false;
        nalUnitTracker.firstSliceFlag = false;
        nalUnitTracker.startsAccessUnit = false;
        nalUnitTracker.endUs = sampleTimeUs;
        nalUnitTracker.pendingBytes = 0;
        nalUnitTracker.startUs = position;
        // Types 32 and up, except 40, emit the pending sample when sliceSeen is clear and then
        // drop it.
        if (nalUnitType >= 32 && nalUnitType != 40) {
            if (nalUnitTracker.hasPendingSlice && !nalUnitTracker.sliceSeen) {
                if (formatReady) {
                    nalUnitTracker.emit(offset);
                }
                nalUnitTracker.hasPendingSlice = false;
            }
            // VPS, SPS, PPS, type 35 and prefix SEI set sliceSeen. startsAccessUnit is true only
            // for the first such unit in a run.
            if (32 <= nalUnitType && nalUnitType <= 35 || nalUnitType == 39) {
                nalUnitTracker.startsAccessUnit = !nalUnitTracker.sliceSeen;
                nalUnitTracker.sliceSeen = true;
            }
        }
        // Types 16 to 21 are the IRAP pictures; together with types 0 to 9 these are the units
        // whose header flag feedNalData reads.
        boolean isIrap = nalUnitType >= 16 && nalUnitType <= 21;
        nalUnitTracker.isIrap = isIrap;
        if (isIrap || nalUnitType <= 9) {
            awaiting = true;
        }
        nalUnitTracker.awaitingHeader = awaiting;
        if (!this.hasOutputFormat) {
            this.vps.startNal(nalUnitType);
            this.sps.startNal(nalUnitType);
            this.pps.startNal(nalUnitType);
        }
        // The SEI buffers are started for every unit, unlike the parameter-set buffers, which stop
        // once the format is known.
        this.seiPrefix.startNal(nalUnitType);
        this.seiSuffix.startNal(nalUnitType);
    }
}
