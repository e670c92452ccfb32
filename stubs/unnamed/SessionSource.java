// Stand-in for Coil's TransitionTarget: what a transition draws into.
package unnamed;

public interface SessionSource {
}
