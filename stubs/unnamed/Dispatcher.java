// Stand-in for kotlinx.coroutines' CoroutineDispatcher as an element of a context, as the renamed build
// calls it (see ContextBridge.KotlinInterceptor, which is one).
package unnamed;

public interface Dispatcher extends InterceptorElement {
}
