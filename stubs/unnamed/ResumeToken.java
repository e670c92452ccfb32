// Stand-in for the token kotlinx.coroutines' CancellableContinuation.tryResume returns, as the renamed build holds it.
package unnamed;

public final class ResumeToken {
    public final Object token;

    public ResumeToken(Object token) {
        this.token = token;
    }
}
