// Stand-in for Media3's Assertions.checkArgument, as the renamed build calls it.
package unnamed;

import androidx.media3.common.util.Assertions;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void checkArgument(boolean expression) {
        Assertions.checkArgument(expression);
    }
}
