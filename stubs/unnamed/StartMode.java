// Stand-in for kotlinx.coroutines' CoroutineStart, as the renamed build calls it.
package unnamed;

public enum StartMode {
    DEFAULT,
    LAZY,
    ATOMIC,
    UNDISPATCHED;

    public final kotlinx.coroutines.CoroutineStart toKotlin() {
        return kotlinx.coroutines.CoroutineStart.valueOf(name());
    }
}
