// Stand-in for kotlin.coroutines.intrinsics' CoroutineSingletons: the marker a suspend function returns when it suspends, the same object Kotlin code uses.
package unnamed;

public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineSingletons() {
    }
}
