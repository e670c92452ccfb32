// Stand-in for Media3's DataSourceException under the renamed build's name; it is the served
// androidx.media3.datasource.DataSourceException.
package unnamed;

public class DataSourceException extends androidx.media3.datasource.DataSourceException {
    public DataSourceException(int reason) {
        super(reason);
    }

    public DataSourceException(String message, int reason) {
        super(message, reason);
    }

    public DataSourceException(Throwable cause, int reason) {
        super(cause, reason);
    }

    public DataSourceException(String message, Throwable cause, int reason) {
        super(message, cause, reason);
    }
}
