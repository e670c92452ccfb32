/*
 * Two entry points for a resumable owner. The static resumeOwner only forwards to the owner's own
 * method, so either call form gives the same result.
 */
package unnamed;

/**
 * The owner of two suspend functions whose saved frames hand themselves back to it on resume:
 * SuspendStateMachine re-enters handle, OwnerContinuation re-enters resumeOwner. A frame whose
 * label has the sign bit set is a resumed one, and the function goes on from its saved state.
 */
public interface StateHandler {
    Object handle(ContinuationBase frame);

    Object resumeOwner(ContinuationBase frame);

    static Object resumeOwner(StateHandler owner, ContinuationBase frame) {
        return owner.resumeOwner(frame);
    }
}
