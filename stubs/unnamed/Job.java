// Stand-in for kotlin.jvm.functions.Function0, as the renamed build calls it (the real interface underneath).
package unnamed;

public interface Job extends kotlin.jvm.functions.Function0 {
    default Object compute() {
        return invoke();
    }

    default Object execute() {
        return invoke();
    }
}
