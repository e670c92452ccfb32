// Stand-in for kotlinx.coroutines' UndispatchedCoroutine, as the renamed build calls it: a caller frame that keeps the thread context it must restore.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public class UndispatchedCoroutine implements CoroutineStackFrame {
    public final CoroutineStackFrame callerFrame;
    public CoroutineContext savedContext;
    public Object savedOldValue;

    public UndispatchedCoroutine(CoroutineStackFrame callerFrame) {
        this.callerFrame = callerFrame;
    }

    public final void saveThreadContext(CoroutineContext context, Object oldValue) {
        // kotlinx.coroutines keeps this pair in a ThreadLocal; these plain fields serve all
        // threads.
        this.savedContext = context;
        this.savedOldValue = oldValue;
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
