/*
 * Creates typefaces from font entries and caches them. A static block picks one platform
 * implementation by SDK level when the class loads. For local font families, createTypeface uses
 * that implementation. For provider fonts it first tries a named system family, then fetches the
 * font through FontRequestWorker, either blocking or asynchronously. Each typeface obtained during
 * the call, apart from a system-family hit, goes into a 16-entry LRU cache under a key built by
 * createCacheKey.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class TypefaceLoader {
    /**
     * Set once in the static block; createTypeface calls createFromFontInfo on it for non-provider
     * entries.
     */
    public static AppUtils impl;
    public static final LruCache<Object, Object> typefaceCache;

    static {
        // Picks the newest implementation the device supports: API 29 and up, 28, 26, then 24 only
        // if its reflective addFontMethod was found, else the legacy one.
        int apiInt = Build.VERSION.SDK_INT;
        select: {
            if (apiInt >= 29) {
                impl = new FontTypefaceFactory();
            } else if (apiInt >= 28) {
                impl = new TypefaceApi28Impl();
            } else if (apiInt >= 26) {
                impl = new TypefaceApi26Impl();
            } else {
                if (apiInt >= 24) {
                    Method fontMethod = TypefaceApi24Impl.addFontMethod;
                    // A missing private method is logged, and selection falls through to the
                    // legacy implementation.
                    if (fontMethod == null) {
                        Log.w("TypefaceCompatApi24Impl",
                                "Unable to collect necessary private methods.Fallback to legacy implementation.");
                    }
                    if (fontMethod != null) {
                        impl = new TypefaceApi24Impl();
                        break select;
                    }
                }
                impl = new TypefaceLegacyImpl();
            }
        }
        // Holds at most 16 typefaces and evicts the least recently used.
        typefaceCache = new LruCache<>(16);
    }

    /**
     * Joins the package name, str, ttcIndex, id and weight with dashes, for example
     * pkg-name-0-1234-400; getResourcePackageName throws Resources.NotFoundException for an id
     * that is not a resource.
     */
    public static String createCacheKey(Resources res, int id, String str, int ttcIndex, int weight) {
        StringBuilder buff = new StringBuilder();
        buff.append(res.getResourcePackageName(id));
        buff.append('-');
        buff.append(str);
        buff.append('-');
        buff.append(ttcIndex);
        buff.append('-');
        buff.append(id);
        buff.append('-');
        buff.append(weight);
        return buff.toString();
    }

    /**
     * Returns a typeface when it can be made right away; otherwise returns null while a background
     * fetch reports later. With async true, the entry's fetchStrategy and timeout decide whether
     * to block. With async false, it blocks only when callback is null and waits with no time
     * limit.
     */
    public static Typeface createTypeface(final Context context,
                                   FontEntry fontEntry, final Resources resources,
                                   int id, String str, int ttcIndex, int weight,
                                   final AppUtils callback, boolean async) {
        Typeface typeface;

        pending: {
            if (fontEntry instanceof ProviderFontEntry) {
                ProviderFontEntry p = (ProviderFontEntry) fontEntry;
                String familyName = p.systemFontFamilyName;
                typeface = null;
                Typeface systemTypeface;
                // A named family counts as found only when Typeface.create gives something other
                // than the default typeface.
                if (familyName != null && !familyName.isEmpty()) {
                    systemTypeface = Typeface.create(familyName, 0);
                    Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
                    if (systemTypeface == null || systemTypeface.equals(defaultTypeface)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                if (systemTypeface != null) {
                    // The callback is posted on the main looper, and the typeface is also returned
                    // at once; this early return skips the LRU cache.
                    if (callback != null) {
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, 9, systemTypeface));
                    }
                    return systemTypeface;
                }
                // In async mode a fetchStrategy of 0 means block; otherwise the call blocks only
                // when there is no callback. Non-async calls use -1, meaning wait without a limit.
                boolean blocking = async ? p.fetchStrategy == 0 : callback == null;
                int timeout;
                if (async) {
                    timeout = p.timeout;
                } else {
                    timeout = -1;
                }
                Handler handler = new Handler(Looper.getMainLooper());
                CallbackWrapper wrapper = new CallbackWrapper();
                wrapper.callback = callback;
                FontRequest request = p.request;
                CallbackWithHandler resultCallback = new CallbackWithHandler(wrapper, handler);
                // The worker cache and the pending-reply map are keyed by request id plus weight,
                // so one font at weights 400 and 700 is fetched and cached separately.
                String cacheId = (String) request.id + "-" + weight;
                Typeface cached = (Typeface) FontRequestWorker.cache.get(cacheId);
                // Blocking path: a cache hit is returned and also posted to the wrapper; on a miss
                // the font is loaded either on this thread or on the executor with a timeout.
                if (blocking) {
                    if (cached != null) {
                        handler.post(new TaskRunnable(wrapper, 5, cached));
                        typeface = cached;
                    } else if (timeout == -1) {
                        TypefaceResult loaded = FontRequestWorker.getFontSync(cacheId, context, request, weight);
                        resultCallback.onTypefaceResult(loaded);
                        typeface = loaded.typeface;
                    } else {
                        // With a timeout, the load runs on the worker executor while this thread
                        // waits up to that many milliseconds.
                        ResolveCallable loadCallable = new ResolveCallable(cacheId, context, request, weight, 0);
                        try {
                            Future future = FontRequestWorker.executor.submit(loadCallable);
                            long timeoutMillis = timeout;
                            Object result;
                            try {
                                // A failed load is wrapped in RuntimeException; a timeout becomes
                                // InterruptedException so it reaches the same handler below.
                                result = future.get(timeoutMillis, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException e) {
                                throw new RuntimeException(e);
                            } catch (InterruptedException e) {
                                throw e;
                            } catch (TimeoutException e) {
                                throw new InterruptedException("timeout");
                            }
                            TypefaceResult loaded = (TypefaceResult) result;
                            resultCallback.onTypefaceResult(loaded);
                            typeface = loaded.typeface;
                        } catch (InterruptedException e) {
                            Handler callbackHandler = (Handler) resultCallback.handler;
                            CallbackWrapper callbackWrapper = (CallbackWrapper) resultCallback.callback;
                            callbackHandler.post(new ResultRunnable(callbackWrapper, -3, 1));
                        }
                    }
                } else {
                    // Non-blocking path: a cache hit is still returned at once, while a miss
                    // starts or joins a background load and returns null.
                    if (cached != null) {
                        handler.post(new TaskRunnable(wrapper, 5, cached));
                        typeface = cached;
                    } else {
                        CallbackDispatcher consumer = new CallbackDispatcher(0, resultCallback);
                        // Requests for the same font share one load; later callers only queue their reply
                        synchronized (FontRequestWorker.lock) {
                            LookupMap pendingReplies = FontRequestWorker.pendingReplies;
                            ArrayList replies = (ArrayList) pendingReplies.get(cacheId);
                            // An existing list means a load is already in flight, so this reply is
                            // queued and the block is left with typeface still null.
                            if (replies != null) {
                                replies.add(consumer);
                                break pending;
                            }
                            // The first requester registers the list under the lock, then submits
                            // the load after releasing it.
                            ArrayList newReplies = new ArrayList<>();
                            newReplies.add(consumer);
                            pendingReplies.put(cacheId, newReplies);
                        }
                        ResolveCallable loadCallable = new ResolveCallable(cacheId, context, request, weight, 1);
                        ThreadPoolExecutor executor = FontRequestWorker.executor;
                        CallbackDispatcher replyConsumer = new CallbackDispatcher(1, cacheId);
                        // Replies go to the caller's looper when it has one, otherwise to the main
                        // looper.
                        Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        ReplyRunnable replyRunnable = new ReplyRunnable();
                        replyRunnable.callable = loadCallable;
                        replyRunnable.consumer = replyConsumer;
                        replyRunnable.handler = replyHandler;
                        // ReplyRunnable bundles the load, the dispatcher for cacheId and the reply
                        // handler; it runs on the worker pool, and typeface stays null here.
                        executor.execute(replyRunnable);
                    }
                }
            } else {
                // Non-provider entries are built directly by the SDK-specific implementation; the
                // callback then gets the typeface on the main looper, or callbackFailAsync with -3
                // when it is null.
                typeface = impl.createFromFontInfo(context,
                        (FontFamilyEntries) fontEntry, resources, weight);
                if (callback != null) {
                    if (typeface != null) {
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(callback, 9, typeface));
                    } else {
                        callback.callbackFailAsync(-3);
                    }
                }
            }
        }
        // Only a typeface produced in this call is stored in the LRU cache: a cache hit, a sync or
        // timed load, or a local family. Async misses and system-family hits are not stored.
        if (typeface != null) {
            String cacheKey = createCacheKey(resources, id, str, ttcIndex, weight);
            typefaceCache.put(cacheKey, typeface);
        }
        return typeface;
    }
}
