// Stand-in for Media3's DataSource (androidx.media3.datasource), under the second name the renamed build gives it: a DataSource2 opened with a DataRequest.
package unnamed;

import java.io.IOException;

public interface ByteDataSource extends DataSource2, MediaReader {
    long open(DataRequest request) throws IOException;

    @Override
    default long open(DataSpec dataSpec) throws IOException {
        return open(new DataRequest(dataSpec));
    }
}
