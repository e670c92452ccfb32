// Stand-in for Media3's HttpDataSource.HttpDataSourceException, as the renamed build calls it: a
// failure opening or reading an HTTP source.
package unnamed;

public class DataReadException extends DataSourceException {
    public final DataSpec dataSpec;

    /**
     * Keeps no type telling open, read or close apart, which HttpDataSourceException has; only the
     * reason is kept.
     */
    public DataReadException(String message, Throwable cause, DataSpec dataSpec, int reason) {
        super(message, cause, reason);
        this.dataSpec = dataSpec;
    }

    public DataReadException(String message, DataSpec dataSpec, int reason) {
        super(message, reason);
        this.dataSpec = dataSpec;
    }
}
