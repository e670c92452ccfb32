// Stand-in for Media3's MediaSource.MediaSourceCaller, as the renamed build calls it: told each
// time the source's timeline changes.
package unnamed;

public interface SourceCallback {
    void onSourceInfoRefreshed(Object source, Timeline timeline);
}
