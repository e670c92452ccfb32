// Stand-in for Kotlin's Unit as the renamed build names it.
package unnamed;

import kotlin.Unit;

public final class EmptyValues {
    public static final Unit VALUE = Unit.INSTANCE;

    private EmptyValues() {
    }
}
