// A source of a kind whose Media3 module (HLS, DASH, RTSP) is not served to this build: it keeps
// what the app built and makes the player report a playback failure naming the missing module.
package unnamed;

public abstract class UnsupportedSource extends MediaSourceBase {
    public final MediaEntry entry;

    protected UnsupportedSource(MediaEntry entry, String module) {
        this.entry = entry;
        this.unsupportedReason = "Media3 module " + module + " is not in this build; "
                + (entry != null && entry.localSettings != null ? entry.localSettings.uri : "the stream")
                + " cannot be played on the Media3 path";
    }
}
