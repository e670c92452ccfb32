// Stand-in for the key of kotlinx.coroutines' CoroutineDispatcher in a context, as the renamed build
// reaches it: the dispatcher is kept as the context's interceptor.
package unnamed;

public final class ApiSupport {
    public static final ContextKey DISPATCHER_KEY = ContextKeys.INTERCEPTOR;

    private ApiSupport() {
    }
}
