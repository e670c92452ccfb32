// Stand-in for Coil's ImageLoader as the search results call it.
package unnamed;

public interface ImageCache {
    Object enqueue(ImageLoadRequest request);
}
