// Stand-in for kotlin.jvm.functions.Function11 under the shrunk name the build kept (ge0).
package unnamed;

public interface ge0 extends kotlin.jvm.functions.Function11 {
}
