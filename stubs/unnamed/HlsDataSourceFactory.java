// Stand-in for Media3's DefaultHlsDataSourceFactory: the data sources of every HLS data type
// (playlists, segments, keys) come from one factory.
package unnamed;

public final class HlsDataSourceFactory {
    public final DataSourceFactory dataSourceFactory;

    public HlsDataSourceFactory(DataSourceFactory dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public DataSource2 createDataSource(int dataType) {
        return dataSourceFactory.createDataSource();
    }
}
