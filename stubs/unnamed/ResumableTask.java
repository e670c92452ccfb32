// Stand-in for a continuation that can be resumed with a failure, as the renamed build calls it.
package unnamed;

public interface ResumableTask {
}
