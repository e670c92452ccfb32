// Stand-in for kotlin.jvm.functions.Function21 under the shrunk name the build kept (re0).
package unnamed;

public interface re0 extends kotlin.jvm.functions.Function21 {
}
