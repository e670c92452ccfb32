// Stand-in for kotlin.jvm.functions.Function13 under the shrunk name the build kept (ie0).
package unnamed;

public interface ie0 extends kotlin.jvm.functions.Function13 {
}
