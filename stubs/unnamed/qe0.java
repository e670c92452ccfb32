// Stand-in for kotlin.jvm.functions.Function20 under the shrunk name the build kept (qe0).
package unnamed;

public interface qe0 extends kotlin.jvm.functions.Function20 {
}
