// Stand-in for kotlinx.coroutines' context folding lambdas (newCoroutineContext's foldCopies), as the renamed build calls them.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * kind 4 answers whether any element is a CopyableThreadContextElement; kind 2 copies each such
 * element for a new coroutine; kind 3 folds the appended context, copying its copyable elements.
 */
public final class ContextFoldStep implements kotlin.jvm.functions.Function2<Object, CoroutineContext.Element, Object> {
    public final int kind;

    public ContextFoldStep(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, CoroutineContext.Element element) {
        if (kind == 4) {
            return ((Boolean) acc) || element instanceof CopyableThreadContextElement;
        }
        CoroutineContext context = (CoroutineContext) acc;
        // Kind 2 never merges with an appended element under the same key, as kotlinx.coroutines
        // does through mergeForChild.
        if (element instanceof CopyableThreadContextElement) {
            return context.plus(((CopyableThreadContextElement<?>) element).copyForChild());
        }
        return context.plus(element);
    }
}
