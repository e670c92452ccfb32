// Stand-in for Coil's RealImageLoader: loads an image URL through the project's HTTP client, decodes it
// with BitmapFactory, keeps the bitmap in a memory cache and sets it on the request's ImageView on the
// main thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
    // The latest request of each view; a result is set only while its request is still the latest.
    private final WeakHashMap<ImageView, ImageRequest> current = new WeakHashMap<>();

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
    public Object load(ImageRequest request) {
        return enqueue(request);
    }

    /** Call on the main thread, as the view binders do. */
    @Override
    public Object enqueue(ImageRequest request) {
        ImageView view = request.target != null ? request.target.view : null;
        if (view != null) {
            current.put(view, request);
        }
        Object data = request.data;
        if (data instanceof Drawable) {
            deliverSuccess(request, (Drawable) data, true);
            return request;
        }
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
                Bitmap bitmap = decode(readBytes(key), view);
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

    private boolean isLatest(ImageRequest request) {
        ImageView view = request.target != null ? request.target.view : null;
        return view == null || current.get(view) == request;
    }

    private void deliverSuccess(ImageRequest request, Drawable drawable, boolean fromMemoryCache) {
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

    private void deliverError(ImageRequest request, Throwable error) {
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

    /** Samples down by powers of two while the image stays at least the view's known size. */
    private static Bitmap decode(byte[] bytes, ImageView view) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int width = view != null ? view.getWidth() : 0;
        int height = view != null ? view.getHeight() : 0;
        if (width > 0 && height > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
