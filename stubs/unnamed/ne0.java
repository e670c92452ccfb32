// Stand-in for kotlin.jvm.functions.Function18 under the shrunk name the build kept (ne0).
package unnamed;

public interface ne0 extends kotlin.jvm.functions.Function18 {
}
