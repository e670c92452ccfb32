// Stand-in for kotlinx.coroutines' CancellableContinuation, as the renamed build calls it.
package unnamed;

public interface CancellableContinuation extends Continuation {
}
