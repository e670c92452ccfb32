// Stand-in for androidx.lifecycle.LifecycleCoroutineScope (lifecycleScope): coroutines on the
// main thread that are cancelled when the owner's lifecycle is destroyed.
package unnamed;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.SupervisorKt;

public final class ActivityScope implements CoroutineScope, ReadyListener {
    public final Lifecycle lifecycle;
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    public final kotlin.coroutines.CoroutineContext context =
            job.plus(kotlinx.coroutines.Dispatchers.getMain().getImmediate());

    public ActivityScope(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        if (lifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            job.cancel(null);
        } else {
            // Adds the observer at once on the calling thread, where AndroidX registers it from a
            // coroutine on the main dispatcher.
            lifecycle.addObserver(this);
        }
    }

    @Override
    public ScopeContext getCoroutineContext() {
        return ContextBridge.fromKotlin((kotlinx.coroutines.CoroutineScope) () -> context).getCoroutineContext();
    }

    @Override
    public void onReady(Owner owner, LifecycleEvent event) {
        if (lifecycle.getCurrentState().compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            job.cancel(null);
        }
    }
}
