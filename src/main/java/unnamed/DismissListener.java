/*
 * Drops the activity's reference to a dialog once that dialog is dismissed, using the index given
 * at construction to pick the field.
 */
package unnamed;

import android.content.DialogInterface;

import xyz.nb9.xptv.MainActivity;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int dialogIndex;
    public final MainActivity activity;

    public DismissListener(MainActivity activity, int i) {
        this.dialogIndex = i;
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // Index 0 clears the diagnostics consent dialog field, and any other index clears the
        // secondary dialog field.
        switch (this.dialogIndex) {
            case 0:
                this.activity.diagnosticsConsentDialog = null;
                break;
            default:
                this.activity.secondaryDialog = null;
                break;
        }
    }
}
