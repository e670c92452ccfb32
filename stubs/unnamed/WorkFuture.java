// Stand-in for Guava's ListenableFuture as WorkManager hands it around, under another name the renamed build gives it.
package unnamed;

public interface WorkFuture extends ObservableFuture {
}
