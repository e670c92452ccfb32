// Stand-in for Coil's ImageLoader as the preview panel calls it.
package unnamed;

public interface Category {
    Object enqueue(ImageLoadRequest request);
}
