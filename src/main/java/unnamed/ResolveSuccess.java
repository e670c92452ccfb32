/*
 * Wraps an untyped result; callers cast it to the type they expect.
 */
package unnamed;

/** A resolve whose token was still active when it finished, with its result. */
public final class ResolveSuccess {
    public final Object result;

    public ResolveSuccess(Object result) {
        this.result = result;
    }
}
