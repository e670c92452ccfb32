// Stand-in for kotlin.Lazy, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface LazyValue extends kotlin.Lazy {
}
