// Stand-in for Media3's LoadEventInfo under the name the forwarding listener uses (LoadDetails
// elsewhere).
package unnamed;

public final class LoadEventInfo extends LoadDetails {
    public LoadEventInfo(long loadTaskId, long bytesLoaded, long loadDurationMs) {
        super(loadTaskId, bytesLoaded, loadDurationMs);
    }
}
