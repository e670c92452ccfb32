/*
 * Pairs a ProgressiveLoader with the owner and track config it was built for, and keeps a mutable
 * title beside them.
 */
package unnamed;

public final class RtspLoaderWrapper {
    public String title;
    public final ProgressiveLoader loader;
    public final LoaderOwner owner;

    public final TrackSpec loaderConfig;

    /**
     * The loader shares this holder's config; its listener is a SwitchDelegate bound to this
     * holder.
     */
    public RtspLoaderWrapper(LoaderOwner owner, TrackSpec config, int index, ExtractorOutput output, MediaComponentFactory

            dataSourceFactory) {
        this.owner = owner;
        loaderConfig = config;
        // The delegate receives this holder before loader is assigned, so it must not read loader
        // during construction.
        SwitchDelegate switchDelegate = new SwitchDelegate(28, this);
        this.loader = new ProgressiveLoader(index, config, switchDelegate, output, dataSourceFactory);
    }
}
