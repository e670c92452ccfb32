package unnamed;

/**
 * The target that a SuspendHost's function keeps in its SuspendingContinuation across a
 * suspension.
 */
public interface TargetRef {
}
