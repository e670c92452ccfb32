// Stand-in for a Media3 data source read failure, as the renamed build calls it.
package unnamed;

public class ReadException extends DataSourceException {
    public ReadException(String message, Throwable cause, int reason) {
        super(message, cause, reason);
    }

    public ReadException(Throwable cause, int reason) {
        super(cause, reason);
    }
}
