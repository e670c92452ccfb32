// Stand-in for Media3's BinarySearchSeeker as the renamed PS extractor calls it; it is the served
// BinarySearchSeeker over the build's inputs. seekMap is its seek map, seek sets the target,
// seekSource is non-null while a seek is pending, and read carries the pending seek a step further.
package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import java.io.IOException;

public final class TimestampSeeker extends BinarySearchSeeker {
    public final SeekMap seekMap;
    public Object seekSource;

    public TimestampSeeker(TimestampConverter converter, TimestampSeeker2 timestampSeeker, long durationUs, long ceilingTimePosition, long floorBytePosition, long ceilingBytePosition, long approxBytesPerFrame, int minimumSearchRange) {
        super(new SeekTimestampConverter() {
            @Override
            public long timeUsToTargetTime(long timeUs) {
                return converter.timeUsToTargetTime(timeUs);
            }
        }, timestampSeeker, durationUs, 0L, ceilingTimePosition, floorBytePosition, ceilingBytePosition, approxBytesPerFrame, minimumSearchRange);
        this.seekMap = ExtractorOutputBridge.toSeekMap(getSeekMap());
    }

    public void seek(long timeUs) {
        setSeekTargetUs(timeUs);
        this.seekSource = this.seekOperationParams;
    }

    /** 0 to go on reading, 1 after setting positionHolder to the position to read from. */
    public int read(ExtractorInput input, PositionHolder positionHolder) {
        androidx.media3.extractor.PositionHolder holder = new androidx.media3.extractor.PositionHolder();
        try {
            int result = handlePendingSeek(new ExtractorInputBridge(input), holder);
            if (result == 1) {
                positionHolder.position = holder.position;
            }
            return result;
        } catch (IOException e) {
            throw ExtractorInputImpl.sneaky(e);
        } finally {
            this.seekSource = this.seekOperationParams;
        }
    }

    /** The timestamp seekers it takes: Media3's BinarySearchSeeker.TimestampSeeker. */
    public interface TimestampSeeker2 extends BinarySearchSeeker.TimestampSeeker {
    }
}
