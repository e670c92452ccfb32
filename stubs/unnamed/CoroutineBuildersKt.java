// Stand-in for kotlinx.coroutines' BuildersKt (launch, withContext, runBlocking) and the other small
// helpers the shrink merged into the same class. The builders hand on to kotlinx.coroutines.
package unnamed;

import android.net.Uri;

import java.io.Closeable;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CoroutineBuildersKt {
    /** Marks a removed node in a lock-free list. */
    public static final Object REMOVED_MARKER = new Object() {
        @Override
        public String toString() {
            return "REMOVED";
        }
    };

    private CoroutineBuildersKt() {
    }

    /**
     * Starts block in scope, with context added to the scope's one (null adds nothing). The mask is
     * the default-argument mask of the renamed call and chooses nothing more.
     */
    public static CoroutineJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        kotlinx.coroutines.Job job = kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                kotlinx.coroutines.CoroutineStart.DEFAULT, ContextBridge.toKotlinBlock(block));
        return new CoroutineJob(job);
    }

    /** Runs block with context added to the caller's one and returns its result, or the suspended marker. */
    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, Object continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, ContextBridge.toKotlinBlock(block), InterceptingFrame.of(continuation));
    }

    /** Runs block to its end on this thread's event loop (or in context when it names a dispatcher). */
    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, Object block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context, ContextBridge.toKotlinBlock(block));
        } catch (InterruptedException e) {
            // kotlinx.coroutines' runBlocking throws the InterruptedException itself; here the
            // interrupt flag is set again and a CancellationException is thrown instead.
            Thread.currentThread().interrupt();
            throw new java.util.concurrent.CancellationException("Interrupted while waiting: " + e);
        }
    }

    public static Object runBlocking(Object block) {
        return runBlocking(null, block);
    }

    /** A scope of the renamed build over a fresh kotlinx scope for context. */
    public static CoroutineScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return ContextBridge.fromKotlin(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context));
    }

    /** Closes the resource after a block; a failure while closing is added to the block's own one. */
    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                // A checked failure from close is wrapped here; Kotlin's closeFinally rethrows it
                // unchanged.
                throw new RuntimeException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeException) {
            cause.addSuppressed(closeException);
        }
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        closeFinally((AutoCloseable) closeable, cause);
    }

    /** An element answers its own key with itself. */
    public static ContextElement2 get(ContextElement2 element, ContextKey key) {
        return ObjectsUtil.areEqual(element.getKey(), key) ? element : null;
    }

    public static CoroutineContext minusKey(ContextElement2 element, ContextKey key) {
        return ObjectsUtil.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
    }

    /**
     * context's elements are added one by one; an element under a key already present replaces
     * it, and the interceptor is kept outermost, so it is found first.
     */
    public static CoroutineContext plus(CoroutineContext base, CoroutineContext context) {
        if (context == EmptyContext.INSTANCE) {
            return base;
        }
        return (CoroutineContext) context.fold(base, (acc, e) -> {
            CoroutineContext result = (CoroutineContext) acc;
            ContextElement2 element = (ContextElement2) e;
            CoroutineContext removed = result.minusKey(element.getKey());
            if (removed == EmptyContext.INSTANCE) {
                return element;
            }
            ContextElement2 interceptor = removed.get(ContextKeys.INTERCEPTOR);
            if (interceptor == null) {
                return new CombinedContext(element, removed);
            }
            CoroutineContext left = removed.minusKey(ContextKeys.INTERCEPTOR);
            return left == EmptyContext.INSTANCE ? new CombinedContext(interceptor, element)
                    : new CombinedContext(interceptor, new CombinedContext(element, left));
        });
    }

    public static kotlin.coroutines.CoroutineContext combineContext(kotlin.coroutines.CoroutineContext first, kotlin.coroutines.CoroutineContext second) {
        return first.plus(second);
    }

    /** The spec of a local RTP port on every interface. */
    public static DataSpec forPort(int port) {
        return new DataSpec(Uri.parse(String.format(java.util.Locale.US, "%s:%d", "rtp://0.0.0.0", port)));
    }

    /**
     * Opens the RTP socket: a multicast one through multicastFactory, any other through
     * unicastFactory (each a Function0 that opens and returns the socket). A multicast socket first
     * takes the lock holder's Wi-Fi multicast lock; the opened callback is not called here.
     */
    public static Object openSocket(boolean multicast, Object lockHolder, Object onOpened, kotlin.jvm.functions.Function0 multicastFactory, kotlin.jvm.functions.Function0 unicastFactory) throws java.io.IOException {
        if (multicast) {
            ((CallbackHolder) lockHolder).open();
        }
        return (multicast ? multicastFactory : unicastFactory).invoke();
    }

    /**
     * Okio's readExtra for zip entries: size bytes of (id, size) records, little-endian 16-bit each,
     * handed to block one by one; what a record's block leaves unread is skipped.
     */
    public static void consumeBlock(ZipDataInput input, int size, kotlin.jvm.functions.Function2 block) {
        long remaining = size;
        while (remaining != 0L) {
            if (remaining < 4L) {
                throw ExtractorInputImpl.sneaky(new java.io.IOException("bad zip: truncated header in extra field"));
            }
            int headerId = input.readShortLe();
            long dataSize = input.readShortLe();
            remaining -= 4L;
            if (remaining < dataSize) {
                throw ExtractorInputImpl.sneaky(new java.io.IOException("bad zip: truncated value in extra field"));
            }
            // Okio first requires dataSize bytes in its buffer before calling block; this loop
            // makes no such check.
            long before = input.bytesRead;
            block.invoke(headerId, dataSize);
            long fieldRemaining = dataSize - (input.bytesRead - before);
            if (fieldRemaining < 0L) {
                throw ExtractorInputImpl.sneaky(new java.io.IOException("unsupported zip: too many bytes processed for " + headerId));
            }
            input.skip(fieldRemaining);
            remaining -= dataSize;
        }
    }
}
