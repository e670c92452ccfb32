/*
 * Single-choice dialog listener that only stores the tapped position into a shared
 * SelectionHolder. Reading the choice and closing the dialog happen elsewhere.
 */
package unnamed;

import android.content.DialogInterface;

/** Records the clicked item of a single-choice dialog (kind 3: the feedback reasons). */
public final class ChoiceClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final SelectionHolder selection;

    public ChoiceClickHandler(int kind, SelectionHolder selection) {
        this.kind = kind;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the item position the dialog reports, stored unchanged.
        selection.selectedIndex = which;
    }
}
