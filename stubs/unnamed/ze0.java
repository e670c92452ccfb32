// Stand-in for kotlin.jvm.functions.Function9 under the shrunk name the build kept (ze0).
package unnamed;

public interface ze0 extends kotlin.jvm.functions.Function9 {
}
