// Stand-in for kotlin.jvm.functions.Function12 under the shrunk name the build kept (he0).
package unnamed;

public interface he0 extends kotlin.jvm.functions.Function12 {
}
