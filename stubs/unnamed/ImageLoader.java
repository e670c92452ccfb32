// Stand-in for two Coil types that the renamed build merged under one name: ImageLoader as the
// artwork binders call it (load = enqueue), and Decoder (decode, a suspend call, as BitmapLoader
// overrides it). Each implementer overrides the call of its own role; a call outside it is refused.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ImageLoader {
    default Object load(ImageLoadRequest request) {
        throw new UnsupportedOperationException(getClass().getName() + ".load");
    }

    /** Decoder.decode: the decoded image (an ImageResult), or COROUTINE_SUSPENDED. */
    default Object decode(Continuation continuation) {
        throw new UnsupportedOperationException(getClass().getName() + ".decode");
    }
}
