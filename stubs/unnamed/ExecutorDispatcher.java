// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcherImpl, as the renamed build calls it: the
// real dispatcher over the executor, seen as a renamed interceptor.
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher extends ContextBridge.KotlinInterceptor {
    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        super(kotlinx.coroutines.ExecutorsKt.from(executor));
        this.executor = executor;
    }
}
