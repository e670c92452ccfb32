// Stand-in for kotlin.jvm.functions.Function14 under the shrunk name the build kept (je0).
package unnamed;

public interface je0 extends kotlin.jvm.functions.Function14 {
}
