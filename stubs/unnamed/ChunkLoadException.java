// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException, as the renamed media chunk
// declares it: the server answered an HTTP source with a response code that is no success.
package unnamed;

public class ChunkLoadException extends DataReadException {
    public ChunkLoadException(int responseCode, DataSpec dataSpec) {
        // Keeps no responseCode field, unlike Media3's exception.
        super("Response code: " + responseCode, dataSpec, 2004);
    }
}
