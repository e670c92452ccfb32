// Stand-in for kotlin.jvm.functions.Function22 under the shrunk name the build kept (se0).
package unnamed;

public interface se0 extends kotlin.jvm.functions.Function22 {
}
