// Stand-in for kotlinx.coroutines' CoroutineContext as the renamed build's Delay passes it: the
// context the timed task belongs to.
package unnamed;

public interface vu {
}
