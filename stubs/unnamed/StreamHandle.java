// Stand-in for kotlinx.coroutines' DisposableHandle as returned by Delay.invokeOnTimeout: disposing
// it cancels the scheduled task.
package unnamed;

public interface StreamHandle {
    void dispose();
}
