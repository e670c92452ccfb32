// Stand-in for a base class of the renamed build that holds only static helpers.
package unnamed;

public abstract class CoroutineRunner {
}
