/*
 * Consumes the D-pad left press of a group row while its list is navigable and runs the row's left
 * action; every other key, and the key's release, returns false so normal handling goes on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

/**
 * D-pad left on a group row: while the list is keyboard-navigable the key goes to the row's left
 * action (the panel's compact rail) and is consumed; otherwise default focus navigation runs.
 */
public final class KeyListener implements View.OnKeyListener {
    public final boolean navigable;
    public final IndexedFocusAction leftAction;

    public KeyListener(boolean navigable, IndexedFocusAction leftAction) {
        this.navigable = navigable;
        this.leftAction = leftAction;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_DPAD_LEFT || !navigable) {
            return false;
        }
        if (leftAction != null) {
            leftAction.invoke();
        }
        // The press is consumed even with no left action set, so focus does not move.
        return true;
    }
}
