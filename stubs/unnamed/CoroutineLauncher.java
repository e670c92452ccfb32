// Stand-in for kotlinx.coroutines' BuildersKt.launch, under another name the renamed build gives it.
package unnamed;

public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static CoroutineJob launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return CoroutineBuildersKt.launch(scope, context, block, mask);
    }
}
