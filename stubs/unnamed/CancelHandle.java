// Stand-in for a cancellable registration, as the renamed build calls it.
package unnamed;

public interface CancelHandle {
    void cancel();
}
