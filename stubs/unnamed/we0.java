// Stand-in for kotlin.jvm.functions.Function5 under the shrunk name the build kept (we0).
package unnamed;

public interface we0 extends kotlin.jvm.functions.Function5 {
}
