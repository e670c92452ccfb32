// Stand-in for the frame of a suspend call under a timeout, as the renamed build calls it.
package unnamed;

public class TimeoutContinuation {
}
