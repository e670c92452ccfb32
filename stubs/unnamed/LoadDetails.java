// Stand-in for Media3's LoadEventInfo, as the renamed build calls it: what one load fetched.
package unnamed;

/**
 * This keeps three of LoadEventInfo's fields, whereas Media3's also carries the DataSpec, URI,
 * response headers and elapsed realtime.
 */
public class LoadDetails {
    public final long loadTaskId;
    public final long bytesLoaded;
    public final long loadDurationMs;

    public LoadDetails(long loadTaskId, long bytesLoaded, long loadDurationMs) {
        this.loadTaskId = loadTaskId;
        this.bytesLoaded = bytesLoaded;
        this.loadDurationMs = loadDurationMs;
    }
}
