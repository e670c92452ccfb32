// Stand-in for Coil's ImageLoader as the artwork binders call it (load = enqueue).
package unnamed;

public interface ImageLoader {
    Object load(ImageRequest request);
}
