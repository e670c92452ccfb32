/*
 * One click listener class serves both buttons of the legal document screen, and the kind fixed at
 * construction chooses the action.
 */
package unnamed;

import android.view.View;

import xyz.nb9.xptv.LegalDocumentActivity;

/** The legal document screen's buttons: kind 0 retries the load, kind 1 goes back. */
public final class ActivityClickListener implements View.OnClickListener {
    public final LegalDocumentActivity activity;
    public final int kind;

    public ActivityClickListener(LegalDocumentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.loadDocument();
                return;
            case 1:
                activity.finish();
                return;
            default:
                // Any kind other than 0 or 1 is a construction error, and it fails loudly on the
                // first click rather than doing nothing.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
