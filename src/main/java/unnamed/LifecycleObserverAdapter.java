/*
 * Adapts lifecycle events to one of two receivers, chosen by flag at construction. Flag 0 wraps a
 * PlaybackEventListener, calls one of its methods per event and then forwards the event to an
 * optional ReadyListener. Flag 1 wraps a ReflectiveObserver and dispatches through the per-class
 * ClassInfo callback table.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements ReadyListener {
    /**
     * Holds the forwarding ReadyListener (possibly null) for flag 0, or the observer's ClassInfo
     * for flag 1; onReady casts it according to flag.
     */
    public final Object delegate;
    public final int flag;
    public final Object handler;

    public LifecycleObserverAdapter(ReflectiveObserver reflectiveObserver) {
        this.flag = 1;
        this.handler = reflectiveObserver;
        // ClassInfo is looked up in the shared cache by the observer's runtime class and is
        // created only on a miss.
        ClassInfoCache classInfoCache = ClassInfoCache.instance;
        Class<?> cls = reflectiveObserver.getClass();
        ClassInfo classInfo = (ClassInfo) classInfoCache.infos.get(cls);
        this.delegate = classInfo == null ? classInfoCache.createInfo(cls, null) : classInfo;
    }

    @Override
    public final void onReady(Owner owner, LifecycleEvent event) {
        int i = this.flag;
        Object handlerObject = this.handler;
        Object delegateObject = this.delegate;
        switch (i) {
            case 0:
                PlaybackEventListener playbackEventListener = (PlaybackEventListener) handlerObject;
                // Each concrete event maps to one listener method as written below; ON_ANY is
                // refused through Failures.fail and returns without reaching the delegate.
                switch (event) {
                    case ON_CREATE:
                        playbackEventListener.onError(owner);
                        break;
                    case ON_START:
                        playbackEventListener.onPaused(owner);
                        break;
                    case ON_RESUME:
                        playbackEventListener.onStopped(owner);
                        break;
                    case ON_PAUSE:
                        playbackEventListener.onRenderStart(owner);
                        break;
                    case ON_STOP:
                        playbackEventListener.onRenderEnd(owner);
                        break;
                    case ON_DESTROY:
                        playbackEventListener.onResumed(owner);
                        break;
                    case ON_ANY:
                        Failures.fail("ON_ANY must not been send by anybody");
                        return;
                    default:
                        break;
                }
                ReadyListener readyListener = (ReadyListener) delegateObject;
                if (readyListener != null) {
                    readyListener.onReady(owner, event);
                }
                return;
            default:
                ClassInfo classInfo = (ClassInfo) delegateObject;
                HashMap hashMap = classInfo.handlers;
                // Callbacks registered for the exact event run first, then those registered for
                // ON_ANY, both receiving the original event.
                ClassInfo.invokeCallbacks((List) hashMap.get(event), owner, event, handlerObject);
                ClassInfo.invokeCallbacks((List) hashMap.get(LifecycleEvent.ON_ANY), owner, event, handlerObject);
                return;
        }
    }

    public LifecycleObserverAdapter(PlaybackEventListener playbackEventListener, ReadyListener readyListener) {
        this.flag = 0;
        playbackEventListener.getClass();
        this.handler = playbackEventListener;
        this.delegate = readyListener;
    }
}
