/*
 * The immutable result of each settings input. The masked constructor lets a caller pass
 * placeholders and pick the defaults by bits instead.
 */
package unnamed;

/**
 * The outcome of a settings key or click: the next state, an action to run, an input to ask for,
 * and whether the detail pane slides in.
 */
public final class Transition {
    public final SettingsState state;
    public final Action action;
    public final InputRequest inputRequest;
    public final boolean animate;

    public Transition(SettingsState state, Action action, InputRequest inputRequest, boolean animate) {
        this.state = state;
        this.action = action;
        this.inputRequest = inputRequest;
        this.animate = animate;
    }

    /**
     * Bits 2, 4 and 8 of the mask leave action, inputRequest and animate at their defaults (none,
     * none, no slide).
     */
    public Transition(SettingsState state, Action action, InputRequest inputRequest, boolean animate, int mask) {
        // Example: mask 10 (8 + 2) drops action and forces animate to false, while inputRequest is
        // kept; bit 1 and any higher bits are ignored.
        this(state, (mask & 2) != 0 ? null : action, (mask & 4) != 0 ? null : inputRequest, (mask & 8) != 0 ? false : animate);
    }
}
