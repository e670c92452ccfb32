// Stand-in for Media3's UdpDataSource, as the renamed build calls it; it hands on to the served one.
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UdpReader implements DataSource2, CloseableResource {
    public final androidx.media3.datasource.UdpDataSource media3;

    public UdpReader(int socketTimeoutMs) {
        this.media3 = new androidx.media3.datasource.UdpDataSource(
                androidx.media3.datasource.UdpDataSource.DEFAULT_MAX_PACKET_SIZE, socketTimeoutMs);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return media3.open(dataSpec.toMedia3());
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return media3.read(buffer, offset, length);
    }

    @Override
    public Uri getUri() {
        return media3.getUri();
    }

    @Override
    public void close() {
        media3.close();
    }

    /** The local port of the open socket, or -1 when none is open. */
    public int getLocalPort() {
        return media3.getLocalPort();
    }
}
