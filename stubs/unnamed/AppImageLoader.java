// Stand-in for Coil's RealImageLoader: loads an image URL through the project's HTTP client, decodes
// it with BitmapLoader, keeps the bitmap in a memory cache and sets it on the
// request's ImageView on the main thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppImageLoader implements ImageLoader, ImageCache, Category {
    public final Context context;
    public final LruCache<String, Bitmap> memoryCache;
    public final ExecutorService executor = Executors.newFixedThreadPool(4);
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // BitmapLoader's decoding lock; this loader's own pool already bounds the decodes it runs.
    public final kotlinx.coroutines.sync.Mutex decodeLock = kotlinx.coroutines.sync.MutexKt.Mutex(false);
    // The latest request of each view; a result is set only while its request is still the latest.
    private final WeakHashMap<ImageView, ImageLoadRequest> current = new WeakHashMap<>();

    public AppImageLoader(Context context) {
        this.context = context;
        // Like Coil's default, a share of the app's heap (here an eighth), counted in bytes.
        long maxBytes = Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE);
        this.memoryCache = new LruCache<String, Bitmap>((int) maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getAllocationByteCount();
            }
        };
    }

    @Override
    public Object load(ImageLoadRequest request) {
        return enqueue(request);
    }

    /** Call on the main thread, as the view binders do. */
    @Override
    public Object enqueue(ImageLoadRequest request) {
        ImageView view = request.target != null ? request.target.view : null;
        if (view != null) {
            current.put(view, request);
        }
        Object data = request.data;
        if (data instanceof Drawable) {
            deliverSuccess(request, (Drawable) data, true);
            return request;
        }
        // Only String, Uri, File and Drawable data load here, while Coil's default components also
        // take resource ids, Bitmaps, ByteBuffers and HttpUrls.
        if (!(data instanceof String || data instanceof Uri || data instanceof java.io.File)) {
            // As in Coil, data with no fetcher (the builder's marker for null data among them)
            // fails and shows the error drawable; a null one clears the view.
            deliverError(request, new IllegalStateException("Unable to fetch data: " + data));
            return request;
        }
        String key = String.valueOf(data);
        if (request.memoryCachePolicy == null || request.memoryCachePolicy.readEnabled) {
            Bitmap cached = memoryCache.get(key);
            if (cached != null) {
                deliverSuccess(request, new BitmapDrawable(context.getResources(), cached), true);
                return request;
            }
        }
        if (view != null) {
            view.setImageDrawable(request.placeholderDrawable);
        }
        executor.execute(() -> {
            try {
                Bitmap bitmap = decode(readBytes(key), view, request);
                if (bitmap == null) {
                    throw new IOException("BitmapFactory could not decode " + key);
                }
                if (request.memoryCachePolicy == null || request.memoryCachePolicy.writeEnabled) {
                    memoryCache.put(key, bitmap);
                }
                mainHandler.post(() -> deliverSuccess(request, new BitmapDrawable(context.getResources(), bitmap), false));
            } catch (Throwable error) {
                mainHandler.post(() -> deliverError(request, error));
            }
        });
        return request;
    }

    private boolean isLatest(ImageLoadRequest request) {
        ImageView view = request.target != null ? request.target.view : null;
        // An earlier request for the same view is not cancelled; its result is only dropped when
        // it finishes, whereas Coil disposes the view's previous request.
        return view == null || current.get(view) == request;
    }

    private void deliverSuccess(ImageLoadRequest request, Drawable drawable, boolean fromMemoryCache) {
        if (!isLatest(request)) {
            return;
        }
        if (request.target != null) {
            request.target.setDrawable(drawable);
        }
        if (request.listener != null) {
            request.listener.onPreviewLoaded(new ImageLoadSuccess(drawable, request, fromMemoryCache));
        }
    }

    private void deliverError(ImageLoadRequest request, Throwable error) {
        if (!isLatest(request)) {
            return;
        }
        Drawable drawable = request.errorDrawable;
        if (request.target != null) {
            request.target.setDrawable(drawable);
        }
        if (request.listener != null) {
            request.listener.onPreviewLoadFailed(new ImageLoadError(drawable, request, error));
        }
    }

    private byte[] readBytes(String url) throws IOException {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Network bytes are fetched again on every memory-cache miss, with no disk cache,
            // whereas Coil's default loader keeps responses in its disk cache.
            return new HttpFetcher(url, new RequestContext(null), null, null, true).fetchBytes();
        }
        InputStream in;
        if (url.startsWith("/")) {
            in = new FileInputStream(url);
        } else {
            Uri uri = Uri.parse(url);
            if ("file".equals(uri.getScheme())) {
                in = new FileInputStream(uri.getPath());
            } else {
                in = context.getContentResolver().openInputStream(uri);
                if (in == null) {
                    throw new IOException("No content at " + url);
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Decodes through BitmapLoader (Coil's BitmapFactory decoder): sampled to
     * the view's known size in the request's scale, never above the image's own size, and turned
     * upright by its EXIF orientation.
     */
    private Bitmap decode(byte[] bytes, ImageView view, ImageLoadRequest request) {
        RequestContext options = new RequestContext(null);
        options.context = context;
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        if (width > 0 && height > 0) {
            options.size = new Format(new PixelSize(width), new PixelSize(height));
        }
        if (request.precision != null) {
            options.scale = request.precision;
        }
        if (request.config != null) {
            options.config = request.config;
        }
        options.allowRgb565 = request.allowRgb565;
        options.clampScale = true;
        Buffer2 data = new Buffer2();
        data.write(bytes);
        ImageSource source = new ImageSource() {
            @Override
            public BufferedSource open() {
                return new RealBufferedSource(data);
            }

            @Override
            public Object descriptor() {
                return null;
            }
        };
        BitmapLoader loader = new BitmapLoader(source, options, decodeLock, ExifOrientationPolicy.RESPECT_PERFORMANCE);
        return ((BitmapDrawable) BitmapLoader.decodeImage(loader).drawable).getBitmap();
    }
}
