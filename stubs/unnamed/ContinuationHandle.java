// Stand-in for a continuation handed to withContext, as the renamed build calls it.
package unnamed;

public interface ContinuationHandle {
}
