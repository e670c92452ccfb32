/*
 * Handles a click on one choice in a list. When kind is 0, it stores the clicked position on a
 * ChoicePopupView, refreshes the popup and passes the chosen item's value to the popup's callback.
 * For any other kind, it selects the item in a ChoiceDialog and then closes the dialog. The target
 * must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ClickHandler implements View.OnClickListener {
    // Selects which listener behaviour onClick runs.
    public final int kind;
    public final Object target;
    public final int position;

    public ClickHandler(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ChoicePopupView choicePopupView = (ChoicePopupView) this.target;
                // selectedIndex changes before the lookup, so it moves even when getOrNull finds
                // no item; in that case updateSelection and the callback are skipped.
                choicePopupView.selectedIndex = this.position;
                ChoiceItem choiceItem2 = (ChoiceItem) ListUtils.getOrNull(this.position, choicePopupView.items);
                if (choiceItem2 != null) {
                    choicePopupView.updateSelection();
                    ActionCallback actionCallback = choicePopupView.callback;
                    if (actionCallback != null) {
                        actionCallback.invoke(choiceItem2.value);
                    }
                    return;
                }
                return;
            default:
                ChoiceDialogState choiceDialogState = (ChoiceDialogState) this.target;
                ChoiceDialog choiceDialog = choiceDialogState.dialog;
                int i2 = this.position;
                // Clicking the entry that is already selected skips select, but the dialog is
                // still dismissed.
                if (i2 != choiceDialogState.selectedIndex) {
                    ChoiceDialog.select(choiceDialog, choiceDialogState.items[i2]);
                }
                choiceDialog.alertDialog.dismiss();
                return;
        }
    }
}
