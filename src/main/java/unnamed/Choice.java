/*
 * Pairs a label with its action. A null label throws at construction through getClass, while the
 * action is stored unchecked.
 */
package unnamed;

/** One value of a settings row's inline choice group and the action that selects it. */
public final class Choice {
    public final String label;
    public final Action action;

    public Choice(String label, Action action) {
        label.getClass();
        this.label = label;
        this.action = action;
    }
}
