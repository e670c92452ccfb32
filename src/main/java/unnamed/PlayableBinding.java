/*
 * Connects a TaskHandle to a HostLifecycle. start registers this object with the lifecycle and
 * stop unregisters it. While registered, each onResumed call cancels the task handle with a null
 * cause. The other callbacks do nothing beyond null checks on owner, and dispose is empty.
 */
package unnamed;

public final class PlayableBinding implements Playable {
    public final HostLifecycle lifecycle;
    public final TaskHandle taskHandle;

    public PlayableBinding(HostLifecycle lifecycle, TaskHandle taskHandle) {
        this.lifecycle = lifecycle;
        this.taskHandle = taskHandle;
    }

    @Override // unnamed.Playable
    public final void dispose() {
    }

    @Override
    public final void onError(Owner owner) {
        owner.getClass();
    }

    @Override
    public final void onPaused(Owner owner) {
        owner.getClass();
    }

    @Override
    public final void onRenderEnd(Owner owner) {
    }

    @Override
    public final void onRenderStart(Owner owner) {
    }

    @Override
    public final void onResumed(Owner owner) {
        // The owner argument is not used here.
        this.taskHandle.cancelWith(null);
    }

    @Override
    public final void onStopped(Owner owner) {
        owner.getClass();
    }

    @Override // unnamed.Playable
    public final void start() {
        this.lifecycle.register(this);
    }

    @Override // unnamed.Playable
    public final void stop() {
        this.lifecycle.unregister(this);
    }
}
