// Stand-in for kotlin.jvm.functions.Function17 under the shrunk name the build kept (me0).
package unnamed;

public interface me0 extends kotlin.jvm.functions.Function17 {
}
