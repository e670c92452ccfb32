// Stand-in for Media3's HttpDataSource.InvalidResponseCodeException under the name the renamed
// initialization chunk declares it.
package unnamed;

public class LoadCanceledException extends ChunkLoadException {
    public LoadCanceledException(int responseCode, DataSpec dataSpec) {
        super(responseCode, dataSpec);
    }
}
