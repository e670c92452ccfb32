/*
 * The failed outcome of a progress-cache store call, keeping the error that was thrown.
 */
package unnamed;

/** The store call failed with error. */
public final class SourceHintError implements SourceHintResult {
    public final Throwable error;

    public SourceHintError(Throwable error) {
        this.error = error;
    }
}
