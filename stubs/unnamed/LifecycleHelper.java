// Stand-in for AndroidX ProcessLifecycleOwner, as the renamed build calls it: counts started and resumed activities.
package unnamed;

public final class LifecycleHelper {
    public final LifecycleDispatcher dispatcher;
    public int startedCount;
    public int resumedCount;
    /** Whether ON_PAUSE went out since the last resume. */
    public boolean pauseSent = true;
    /** Whether ON_STOP went out since the last start. */
    public boolean stopSent = true;

    public LifecycleHelper(LifecycleDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
