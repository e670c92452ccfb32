// Stand-in for kotlinx.coroutines' Deferred as awaitAll's tracker holds it: getValue is the
// completed value once the task has finished.
package unnamed;

public interface Registry {
    Object getValue();
}
