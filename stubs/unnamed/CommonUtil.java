// Stand-in for Media3's Assertions.checkState and the legacy controls' key of a selection.
package unnamed;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    /** The key a selection target is compared by: its class and the target itself. */
    public static Pair2 toKeyPair(SelectionTarget target) {
        return new Pair2(target.getClass(), target);
    }
}
