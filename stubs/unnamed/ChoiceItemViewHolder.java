// Stand-in for a row of the player control view's settings menu.
package unnamed;

import android.view.View;

public final class ChoiceItemViewHolder extends ViewBehavior {
    public final ChoiceDialog choiceDialog;

    public ChoiceItemViewHolder(ChoiceDialog choiceDialog, View itemView) {
        super(itemView);
        this.choiceDialog = choiceDialog;
    }
}
