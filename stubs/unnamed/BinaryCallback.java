// Stand-in for kotlin.jvm.functions.Function2, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface BinaryCallback extends kotlin.jvm.functions.Function2 {
}
