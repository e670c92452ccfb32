// Stand-in for kotlin.io's CloseableKt.closeFinally and kotlinx.coroutines' BuildersKt, under another
// name the renamed build gives them.
package unnamed;

public final class CoreFunctions {
    private CoreFunctions() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        CoroutineBuildersKt.closeFinally(closeable, cause);
    }

    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        CoroutineBuildersKt.closeFinally(closeable, cause);
    }

    public static CoroutineJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return CoroutineBuildersKt.launch(scope, context, block, mask);
    }

    /** Starts block in scope with context added, the way start says (UNDISPATCHED runs it here until it first suspends). */
    public static CoroutineJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, StartMode start, Object block) {
        // A null context adds nothing here; kotlinx.coroutines' launch rejects null with a
        // NullPointerException.
        return new CoroutineJob(kotlinx.coroutines.BuildersKt.launch(scope, context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                start.toKotlin(), ContextBridge.toKotlinBlock(block)));
    }

    public static Object runBlocking(kotlin.coroutines.CoroutineContext context, Object block) {
        return CoroutineBuildersKt.runBlocking(context, block);
    }
}
