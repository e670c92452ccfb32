// Stand-in for kotlin.jvm.functions.Function15 under the shrunk name the build kept (ke0).
package unnamed;

public interface ke0 extends kotlin.jvm.functions.Function15 {
}
