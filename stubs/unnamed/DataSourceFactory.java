// Stand-in for Media3's DataSource.Factory, as the renamed build calls it; toMedia3 gives the
// served Media3 factory over the same sources.
package unnamed;

public interface DataSourceFactory {
    DataSource2 createDataSource();

    default androidx.media3.datasource.DataSource.Factory toMedia3() {
        return () -> DataSource2.toMedia3(createDataSource());
    }
}
