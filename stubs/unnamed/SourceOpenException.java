// Stand-in for Media3's DataSourceException under the name the renamed initialization chunk declares it.
package unnamed;

public class SourceOpenException extends DataSourceException {
    public SourceOpenException(String message, int reason) {
        super(message, reason);
    }
}
