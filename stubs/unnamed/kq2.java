// Stand-in for kotlin.jvm.functions.Function6 under the shrunk name the build kept (kq2).
package unnamed;

public interface kq2 extends kotlin.jvm.functions.Function6 {
}
