// Stand-in for kotlin.reflect.KClass as ClassReference implements it (no members called).
package unnamed;

public interface KClass {
}
