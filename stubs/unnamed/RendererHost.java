// Stand-in for a renamed renderer holder with its track event listener.
package unnamed;

public final class RendererHost {
    /** Told about each track event of the renderer. */
    public interface Listener {
        void onEvent(TrackEvent event);
    }

    public final Listener listener;

    public RendererHost(Listener listener) {
        this.listener = listener;
    }
}
