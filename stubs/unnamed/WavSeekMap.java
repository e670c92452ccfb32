// Stand-in for Media3's WavSeekMap: seeks to whole blocks of the data chunk; durationUs is the
// duration in microseconds.
package unnamed;

public final class WavSeekMap implements SeekMap {
    public final WavFormat format;
    public final int framesPerBlock;
    public final long firstBlockPosition;
    public final long blockCount;
    public final long durationUs;

    public WavSeekMap(WavFormat format, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.firstBlockPosition = dataStartPosition;
        this.blockCount = (dataEndPosition - dataStartPosition) / format.blockSize;
        this.durationUs = blockIndexToTimeUs(blockCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekTargets getSeekPoints(long timeUs) {
        long blockIndex = (timeUs * format.frameRateHz) / (1000000L * framesPerBlock);
        blockIndex = Math.max(0, Math.min(blockIndex, blockCount - 1));
        long seekPosition = firstBlockPosition + blockIndex * format.blockSize;
        long seekTimeUs = blockIndexToTimeUs(blockIndex);
        SeekTarget seekPoint = new SeekTarget(seekTimeUs, seekPosition);
        if (seekTimeUs >= timeUs || blockIndex == blockCount - 1) {
            return new SeekTargets(seekPoint);
        }
        long secondBlockIndex = blockIndex + 1;
        long secondSeekPosition = firstBlockPosition + secondBlockIndex * format.blockSize;
        long secondSeekTimeUs = blockIndexToTimeUs(secondBlockIndex);
        return new SeekTargets(seekPoint, new SeekTarget(secondSeekTimeUs, secondSeekPosition));
    }

    public long blockIndexToTimeUs(long blockIndex) {
        return androidx.media3.common.util.Util.scaleLargeTimestamp(blockIndex * framesPerBlock, 1000000L, format.frameRateHz);
    }
}
