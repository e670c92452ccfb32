// Stand-in for kotlin.jvm.functions.Function1 under the shrunk name the build kept (fe0).
package unnamed;

public interface fe0 extends kotlin.jvm.functions.Function1 {
}
