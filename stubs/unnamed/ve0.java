// Stand-in for kotlin.jvm.functions.Function4 under the shrunk name the build kept (ve0).
package unnamed;

public interface ve0 extends kotlin.jvm.functions.Function4 {
}
