// Stand-in for kotlin.jvm.functions.Function0, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface CancelCallback extends kotlin.jvm.functions.Function0 {
}
