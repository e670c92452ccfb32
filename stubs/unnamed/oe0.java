// Stand-in for kotlin.jvm.functions.Function19 under the shrunk name the build kept (oe0).
package unnamed;

public interface oe0 extends kotlin.jvm.functions.Function19 {
}
