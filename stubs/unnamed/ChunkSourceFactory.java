// Stand-in for Media3's DefaultDashChunkSource.Factory: DASH segments come from this data source
// factory.
package unnamed;

public final class ChunkSourceFactory {
    public final DataSourceFactory dataSourceFactory;

    public ChunkSourceFactory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }
}
