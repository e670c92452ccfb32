// Stand-in for Coil's ImageLoader as the preview panel calls it.
package unnamed;

public interface Category {
    Object enqueue(ImageLoadRequest request);

    /**
     * Coil's execute of one request (executeMain): the loader runs the request and sets its result
     * on the request's target. The call returns without suspending, so its frame is never resumed.
     */
    static Object loadBitmap(Category loader, ImageLoadRequest request, ContinuationBase completion) {
        return loader.enqueue(request);
    }
}
