// Stand-in for kotlinx.coroutines' BuildersKt (launch, withContext), under another name the renamed build gives it.
package unnamed;

public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static CoroutineJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return CoroutineBuildersKt.launch(scope, context, block, mask);
    }

    public static Object withContext(kotlin.coroutines.CoroutineContext context, Object block, Object continuation) {
        return CoroutineBuildersKt.withContext(context, block, continuation);
    }
}
