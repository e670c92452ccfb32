/*
 * Grants diagnostics consent, closes the dialog, then runs the optional follow-up action.
 */
package unnamed;

import android.content.DialogInterface;

import xyz.nb9.xptv.MainActivity;

/**
 * The consent dialog's allow button (kind 0): diagnostics are granted through the repository, so
 * the settings row turns on at once, then what waited on them runs.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;
    public final ActivityAction onAllowed;

    public DialogClickListener(MainActivity activity, int kind, ActivityAction onAllowed) {
        this.activity = activity;
        this.kind = kind;
        this.onAllowed = onAllowed;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Consent is set before onAllowed runs, so anything the follow-up does happens after the
        // grant.
        activity.stateHolder.setDiagnosticsConsent(ConsentState.GRANTED);
        dialog.dismiss();
        // onAllowed is optional; a null one leaves only the grant and the dismissal.
        if (onAllowed != null) {
            onAllowed.invoke();
        }
    }
}
