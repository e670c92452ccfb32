// Stand-in for kotlin.jvm.functions.Function8 under the shrunk name the build kept (ye0).
package unnamed;

public interface ye0 extends kotlin.jvm.functions.Function8 {
}
