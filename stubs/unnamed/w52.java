// Stand-in for the compiler-made switch map over EpgMode, as the renamed build calls it.
package unnamed;

public final class w52 {
    /** EXPLICIT -> 1, EMBEDDED -> 2, DEFAULT -> 3; the modes without a guide map to 0. */
    public static final int[] $SwitchMap$unnamed$w82 = {1, 2, 3, 0, 0};

    private w52() {
    }
}
