// Stand-in for Coil's ImageRequest.Listener: told when a load fails or succeeds.
package unnamed;

public interface RequestListener {
    default void onPreviewLoadFailed(ImageLoadError error) {
    }

    default void onPreviewLoaded(ImageLoadSuccess success) {
    }
}
