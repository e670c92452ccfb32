/*
 * Pre-increments value on each call, so a new instance yields 1, then 2.
 */
package unnamed;

public final class SequenceGenerator implements kotlin.jvm.functions.Function0 {
    public long value;

    @Override
    public final Object invoke() {
        long next = this.value + 1;
        this.value = next;
        return Long.valueOf(next);
    }
}
