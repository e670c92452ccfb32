// Stand-in for Media3's DefaultTrackSelector.Parameters, as the renamed build hands them to track infos.
package unnamed;

public final class SelectionParams {
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public SelectionParams(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
