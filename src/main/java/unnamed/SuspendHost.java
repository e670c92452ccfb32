/*
 * A single-method interface, so the code that resumes a frame needs no knowledge of which function
 * it re-enters.
 */
package unnamed;

/**
 * The owner of the suspend function that SuspendingContinuation saves: on resume the frame calls
 * continueWith again with null arguments, and the function goes on from the state in the frame.
 */
public interface SuspendHost {
    Object continueWith(String tag, ActionCallback owner, ContinuationBase frame);
}
