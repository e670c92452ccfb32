// Stand-in for Media3's FileDataSource.Factory, which CacheDataSource.Factory reads cached spans with
// (a merged factory class of the renamed build; kind is its kind).
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

public final class CacheSinkProvider implements DataSource.Factory {
    public final int kind;

    public CacheSinkProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public DataSource createDataSource() {
        return new FileDataSource.Factory().createDataSource();
    }
}
