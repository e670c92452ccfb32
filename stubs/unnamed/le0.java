// Stand-in for kotlin.jvm.functions.Function16 under the shrunk name the build kept (le0).
package unnamed;

public interface le0 extends kotlin.jvm.functions.Function16 {
}
