// Stand-in for kotlinx.coroutines' BufferOverflow, as the renamed build calls it.
package unnamed;

public enum Overflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST;

    public final kotlinx.coroutines.channels.BufferOverflow toKotlin() {
        return kotlinx.coroutines.channels.BufferOverflow.valueOf(name());
    }
}
