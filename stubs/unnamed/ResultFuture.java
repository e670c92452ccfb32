// Stand-in for WorkManager's SettableFuture, as the renamed build calls it.
package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Unlike WorkManager's SettableFuture, this is a CompletableFuture rather than a ListenableFuture,
 * so it offers no addListener.
 */
public final class ResultFuture extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
