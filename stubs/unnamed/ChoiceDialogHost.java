// Stand-in for the player control view's track list (audio, the settings menu's second entry).
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class ChoiceDialogHost extends TrackDialogHost {
    public final ChoiceDialog choiceDialog;
    public final ArrayList tracks = new ArrayList();

    public ChoiceDialogHost(ChoiceDialog choiceDialog) {
        super(0, choiceDialog);
        this.choiceDialog = choiceDialog;
    }

    @Override
    public int getItemCount() {
        // Always one extra auto row, even with no tracks; Media3's adapter shows no rows then.
        return tracks.size() + 1;
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceItemViewHolder(choiceDialog, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        TextView text = (TextView) holder.itemView;
        if (position == 0) {
            text.setText(choiceDialog.getResources().getString(xyz.nb9.xptv.R.string.exo_track_selection_auto));
        } else {
            text.setText(String.valueOf(tracks.get(position - 1)));
        }
    }
}
