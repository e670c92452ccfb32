/*
 * Maps a click to a PanelAction and passes it to the panel's callbacks.
 */
package unnamed;

import android.view.View;

/** The preview card's buttons: kind 0 toggles the channel's favourite, kind 1 hides it; both go to the card's callbacks. */
public final class PreviewClickListener implements View.OnClickListener {
    public final PreviewPanel panel;
    public final int kind;

    public PreviewClickListener(PreviewPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 means FAVORITE; any other kind sends HIDE.
        panel.callbacks.invoke(kind == 0 ? PanelAction.FAVORITE : PanelAction.HIDE);
    }
}
