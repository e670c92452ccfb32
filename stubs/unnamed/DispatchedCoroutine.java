// Stand-in for kotlinx.coroutines' DispatchedCoroutine, as the renamed build calls it: the dispatched frame where the walk for an undispatched frame stops.
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class DispatchedCoroutine implements CoroutineStackFrame {
    public final CoroutineStackFrame callerFrame;

    public DispatchedCoroutine(CoroutineStackFrame callerFrame) {
        this.callerFrame = callerFrame;
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return callerFrame;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return null;
    }
}
