// Stand-in for Media3 HLS's playlist refresh task, as the renamed build calls it.
package unnamed;

public final class RefreshTask {
    public final SourceRef source;

    public RefreshTask(SourceRef source) {
        this.source = source;
    }
}
