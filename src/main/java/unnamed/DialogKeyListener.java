/*
 * Turns a Back or Escape key on the dialog into a diagnostics denial and leaves every other key to
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import xyz.nb9.xptv.MainActivity;

/**
 * Back on the consent dialog (kind 0) answers it as a denial, so the question is not left
 * open; other keys go on to the dialog.
 */
public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final MainActivity activity;
    public final int kind;

    public DialogKeyListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_ESCAPE) {
            return false;
        }
        // Both the down and up events are consumed, but only the up event acts. One press
        // therefore denies once, and the dialog never sees Back to cancel itself.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            DiagnosticsManager.setConsentState(ConsentState.DISABLED);
            dialog.dismiss();
        }
        return true;
    }
}
