// Stand-in for kotlinx.coroutines' DisposableHandle under a second name the renamed build gives it.
package unnamed;

public interface DisposeHandle extends DisposableHandle {
}
