// Stand-in for kotlin.jvm.functions.Function7 under the shrunk name the build kept (xe0).
package unnamed;

public interface xe0 extends kotlin.jvm.functions.Function7 {
}
