// Stand-in for kotlin.jvm.functions.Function2 under the shrunk name the build kept (te0).
package unnamed;

public interface te0 extends kotlin.jvm.functions.Function2 {
}
