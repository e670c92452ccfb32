// Stand-in for kotlinx.coroutines' DispatchedTask (a Runnable queued on an event loop), as the
// renamed build's unconfined event loop queues it.
package unnamed;

public interface DispatchTask extends Runnable {
}
