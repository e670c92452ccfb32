// Stand-in for the fold operations of kotlin.coroutines' CombinedContext: kind 0 joins the elements'
// names for toString, kind 1 adds an element to a context (as CoroutineContext.plus does).
package unnamed;

public final class ContextFoldOperation implements SuspendFunction2 {
    public final int kind;

    public ContextFoldOperation(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        if (kind == 0) {
            String text = (String) acc;
            return text.isEmpty() ? element.toString() : text + ", " + element;
        }
        return CoroutineBuildersKt.plus((CoroutineContext) acc, (ContextElement2) element);
    }
}
