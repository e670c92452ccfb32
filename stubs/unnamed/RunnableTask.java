// Stand-in for kotlinx.coroutines' Runnable (a plain task run by a dispatcher), as the renamed build
// calls it.
package unnamed;

public interface RunnableTask extends Runnable {
}
