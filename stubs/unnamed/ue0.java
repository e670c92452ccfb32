// Stand-in for kotlin.jvm.functions.Function3 under the shrunk name the build kept (ue0).
package unnamed;

public interface ue0 extends kotlin.jvm.functions.Function3 {
}
