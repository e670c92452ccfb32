package unnamed;

import java.util.List;

/**
 * Suspension frame for PlaylistResolver.fetchTimed: source, items and timestamp are kept here
 * between suspensions, result is what it resumes with, and label is the state number. Unlike the
 * other frames, resume boxes a finished outcome before returning it.
 */
public final class FetchTimedContinuation extends ContinuationBase {
    public IptvSource source;
    public List items;
    public long timestamp;
    public Object result;
    public int label;
    public final PlaylistResolver resolver;

    public FetchTimedContinuation(final PlaylistResolver resolver, final ContinuationBase completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override // unnamed.ContinuationBase
    public final Object resume(final Object result) {
        this.result = result;
        // Sets the sign bit of label; the state number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        // All arguments are passed as null, and this frame is handed over as the continuation.
        final Object outcome = resolver.fetchTimed(null, null, null, this);
        // The suspension marker is passed through unchanged; any other outcome is wrapped in
        // ResultBox.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        // A null outcome is wrapped too, so resume never returns null.
        return new ResultBox(outcome);
    }
}
