/*
 * Records a denial of diagnostics consent. A click always stores DISABLED and dismisses the
 * dialog, whatever the kind. A cancel stores DISABLED only for kind 2 and changes nothing
 * otherwise.
 */
package unnamed;

import android.content.DialogInterface;

import xyz.nb9.xptv.MainActivity;

/**
 * The consent dialog's deny button (kind 2): diagnostics stay off. Kind 1 hears the feedback
 * dialog being cancelled: no feedback is sent.
 */
public final class DialogCancelListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
    public final int kind;
    public final MainActivity activity;

    public DialogCancelListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The consent goes straight to DiagnosticsManager, whose setter also pushes it into its
        // state cell.
        DiagnosticsManager.setConsentState(ConsentState.DISABLED);
        dialog.dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (kind == 2) {
            DiagnosticsManager.setConsentState(ConsentState.DISABLED);
        }
    }
}
