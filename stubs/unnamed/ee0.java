// Stand-in for kotlin.jvm.functions.Function10 under the shrunk name the build kept (ee0).
package unnamed;

public interface ee0 extends kotlin.jvm.functions.Function10 {
}
