// Stand-in for kotlin.jvm.functions.Function2, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface SuspendFunction2 extends kotlin.jvm.functions.Function2 {
}
