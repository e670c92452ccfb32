// Stand-in for the folds kotlinx.coroutines' ThreadContext runs over a context: kind 6 counts the
// thread-local elements (one element is passed on itself), kind 7 finds the first one, kind 8 installs
// each element's value into a ThreadContextState, keeping the value it replaced.
package unnamed;

public final class FoldOperation implements SuspendFunction2 {
    public final int kind;

    public FoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object acc, Object element) {
        switch (kind) {
            case 6:
                if (!(element instanceof ThreadLocalContext)) {
                    return acc;
                }
                int count = acc instanceof Integer ? (Integer) acc : 1;
                return count == 0 ? element : Integer.valueOf(count + 1);
            case 7:
                if (acc != null) {
                    return acc;
                }
                return element instanceof ThreadLocalContext ? element : null;
            default:
                ThreadContextState state = (ThreadContextState) acc;
                if (element instanceof ThreadLocalContext) {
                    ThreadLocalContext local = (ThreadLocalContext) element;
                    Object old = local.threadLocal.get();
                    local.threadLocal.set(local.value);
                    state.append(local, old);
                }
                return state;
        }
    }
}
