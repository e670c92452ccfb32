// Stand-in for the compiler-made switch map over EpgMode.
package unnamed;

public final class EpgModeSwitchMap {
    /** EXPLICIT -> 1, EMBEDDED -> 2, DEFAULT -> 3; the modes without a guide map to 0. */
    public static final int[] $SwitchMap$unnamed$EpgMode = {1, 2, 3, 0, 0};

    private EpgModeSwitchMap() {
    }
}
