// Stand-in for the keys of kotlin.coroutines' ContinuationInterceptor and kotlinx.coroutines' Job, as
// the renamed build calls them. A Kotlin context keeps these under the real keys (see ContextBridge).
package unnamed;

public final class ContextKeys {
    public static final ContextKey INTERCEPTOR = new ContextKey() {
        @Override
        public String toString() {
            return "ContinuationInterceptor";
        }
    };
    public static final ContextKey JOB = new ContextKey() {
        @Override
        public String toString() {
            return "Job";
        }
    };

    private ContextKeys() {
    }
}
