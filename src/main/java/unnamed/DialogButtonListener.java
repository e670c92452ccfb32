/*
 * Runs the given DialogAction on any click and ignores which button was pressed; a null action
 * makes the click do nothing.
 */
package unnamed;

import android.content.DialogInterface;

/** Runs a DialogAction when its button is clicked (0 download, 1 ignore in the update dialog). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int index;
    public final DialogAction action;

    public DialogButtonListener(int index, DialogAction action) {
        this.index = index;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (action != null) {
            action.invoke();
        }
    }
}
