// What a back press leads to: the next exit window, and whether to prompt or exit.
package unnamed;

/**
 * An immutable result: every field is final and set once by the constructor, which accepts any
 * combination of flags.
 */
public final class BackPressResult {
    public final BackPressState nextState;
    public final boolean showPrompt;
    public final boolean exit;

    public BackPressResult(BackPressState nextState, boolean showPrompt, boolean exit) {
        this.nextState = nextState;
        this.showPrompt = showPrompt;
        this.exit = exit;
    }
}
