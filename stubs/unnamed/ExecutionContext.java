// Stand-in for kotlin.coroutines' CoroutineContext under a second name the renamed build gives it.
package unnamed;

public interface ExecutionContext extends CoroutineContext {
}
