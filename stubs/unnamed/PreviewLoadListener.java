// Stand-in for Coil's ImageRequest.Listener under the name the preview panel's tracker implements.
package unnamed;

public interface PreviewLoadListener extends RequestListener {
}
