/*
 * Holds a row's choices and the chosen index. A null list throws through getClass, but the index
 * is stored without checking that it lies inside the list.
 */
package unnamed;

import java.util.ArrayList;

/** The values a settings row steps through with left and right, and the one now chosen. */
public final class ChoiceGroup {
    public final ArrayList choices;
    public final int selectedIndex;

    public ChoiceGroup(ArrayList choices, int selectedIndex) {
        choices.getClass();
        this.choices = choices;
        this.selectedIndex = selectedIndex;
    }
}
