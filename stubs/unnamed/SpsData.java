// Stand-in for Media3's H265SpsData, as the renamed H.265 reader reads it. The reader builds the
// colour info from chromaFormatIdc, bitDepthLuma and bitDepthChroma (which carry the colour space,
// range and transfer) and cropLeft and cropTop (the luma and chroma bit depths minus 8), and the
// reorder depth from maxInputSize (the SPS's max_num_reorder_pics).
package unnamed;

import androidx.media3.container.NalUnitUtil;

public final class SpsData {
    public ProfileInfo profile;
    public int width;
    public int height;
    public float frameRate = -1f;
    public float pixelAspectRatio;
    public int chromaFormatIdc;
    public int bitDepthLuma;
    public int bitDepthChroma;
    public int cropLeft;
    public int cropTop;
    public int rotation;
    public int maxInputSize;
    public int maxSubLayersMinus1;

    /** Parses the SPS NAL unit in data[offset, limit) (from its 2-byte header) with Media3's parser. */
    public static SpsData parse(byte[] data, int offset, int limit) {
        NalUnitUtil.H265SpsData sps = NalUnitUtil.parseH265SpsNalUnit(data, offset, limit);
        SpsData result = new SpsData();
        result.profile = new ProfileInfo(sps.generalProfileSpace, sps.generalTierFlag, sps.generalProfileIdc,
                sps.generalProfileCompatibilityFlags, sps.constraintBytes, sps.generalLevelIdc);
        result.width = sps.width;
        result.height = sps.height;
        result.pixelAspectRatio = sps.pixelWidthHeightRatio;
        result.chromaFormatIdc = sps.colorSpace;
        result.bitDepthLuma = sps.colorRange;
        result.bitDepthChroma = sps.colorTransfer;
        result.cropLeft = sps.bitDepthLumaMinus8;
        result.cropTop = sps.bitDepthChromaMinus8;
        result.maxInputSize = sps.maxNumReorderPics;
        // sps_max_sub_layers_minus1: bits 3..1 of the byte after the NAL header.
        result.maxSubLayersMinus1 = (data[offset + 2] >> 1) & 7;
        return result;
    }
}
