// Stand-in for Media3's SeiReader and UserDataReader (MPEG-TS), as the renamed build's video readers
// use them: one text track per closed caption format; CEA-608/708 data from H.26x SEI messages
// (through sampleQueue, which reorders them into presentation order) or from MPEG-2 user data is
// handed to Media3's CeaUtil.
package unnamed;

import androidx.media3.extractor.CeaUtil;
import java.util.List;

public final class ElementaryStreamContext {
    /** The user data start code (00 00 01 B2) as read from the start of an MPEG-2 user data unit. */
    public static final int USER_DATA_START_CODE = 0x1B2;

    public final List closedCaptionFormats;
    public final androidx.media3.extractor.TrackOutput[] outputs;
    public final SampleQueue2 sampleQueue;

    public ElementaryStreamContext(List closedCaptionFormats) {
        this.closedCaptionFormats = closedCaptionFormats;
        this.outputs = new androidx.media3.extractor.TrackOutput[closedCaptionFormats.size()];
        this.sampleQueue = new SampleQueue2(this);
    }

    public void setup(ExtractorOutput extractorOutput, TsStreamInfo streamInfo) {
        for (int i = 0; i < outputs.length; i++) {
            streamInfo.clear();
            TrackOutput output = extractorOutput.track(streamInfo.trackId, 3);
            Format2 channelFormat = (Format2) closedCaptionFormats.get(i);
            String mimeType = channelFormat.sampleMimeType;
            if (!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
                throw new IllegalArgumentException("Invalid closed caption MIME type provided: " + mimeType);
            }
            FormatBuilder builder = new FormatBuilder();
            builder.id = channelFormat.id != null ? channelFormat.id : streamInfo.formatId;
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = channelFormat.selectionFlags;
            builder.language = channelFormat.language;
            builder.accessibilityChannel = channelFormat.accessibilityChannel;
            builder.initializationData = channelFormat.initializationData;
            output.format(new Format2(builder));
            outputs[i] = new CaptionTrackOutput(output);
        }
    }

    public void init(TrackProvider trackProvider, TsStreamInfo streamInfo) {
        setup(trackProvider.output, streamInfo);
    }

    /** An MPEG-2 user data unit, start code included: only ATSC (GA94) closed caption data is used. */
    public void consume(long timeUs, ParsableByteArray userData) {
        if (userData.bytesLeft() < 9) {
            return;
        }
        int startCode = userData.readInt();
        int identifier = userData.readInt();
        int typeCode = userData.readUnsignedByte();
        if (startCode == USER_DATA_START_CODE && identifier == CeaUtil.USER_DATA_IDENTIFIER_GA94
                && typeCode == CeaUtil.USER_DATA_TYPE_CODE_MPEG_CC) {
            CeaUtil.consumeCcData(timeUs, CaptionTrackOutput.toMedia3(userData), outputs);
        }
    }

    /** The payload of an SEI NAL unit (header removed). */
    public void consumeSei(long timeUs, ParsableByteArray seiPayload) {
        CeaUtil.consume(timeUs, CaptionTrackOutput.toMedia3(seiPayload), outputs);
    }
}
