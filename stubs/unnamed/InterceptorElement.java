// Stand-in for kotlinx.coroutines' CoroutineDispatcher as the element a context's interceptor key finds.
package unnamed;

public interface InterceptorElement extends ContinuationInterceptor {
}
