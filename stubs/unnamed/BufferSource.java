// Stand-in for a Media3 DataReader over a ParsableByteArray, as the renamed build calls it (kind 27):
// reads the array's bytes from its position, then reports the end of input.
package unnamed;

import android.net.Uri;

public final class BufferSource implements DataSource2 {
    public final int kind;
    public final ParsableByteArray data;

    public BufferSource(int kind, ParsableByteArray data) {
        this.kind = kind;
        this.data = data;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        int available = data.bytesLeft();
        if (available == 0) {
            return -1;
        }
        int count = Math.min(length, available);
        data.readBytes(buffer, offset, count);
        return count;
    }

    @Override
    public long open(DataSpec dataSpec) {
        return data.bytesLeft();
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @Override
    public void close() {
    }
}
