// Stand-in for kotlin.reflect.KClass as the renamed build's ClassReference implements it (no members called).
package unnamed;

public interface hp {
}
