// Stand-in for Media3's HttpDataSource, as ContentTypeSniffingSource of the renamed build reads
// through it; checked failures of the served source pass through unchecked, as the build declares none.
package unnamed;

import android.net.Uri;

import java.util.Map;

public interface UpstreamDataSource {
    long open(DataSpec dataSpec);

    int read(byte[] buffer, int offset, int length) throws ReadException;

    Uri getUri();

    Map getResponseHeaders();

    void addTransferListener(TransferListener listener);

    void close();
}
