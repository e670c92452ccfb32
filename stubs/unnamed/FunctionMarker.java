// Stand-in for kotlin.jvm.functions.Function2, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface FunctionMarker extends kotlin.jvm.functions.Function2 {
}
