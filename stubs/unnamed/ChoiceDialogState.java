// Stand-in for the player control view's playback speed list (the settings menu's first entry).
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class ChoiceDialogState extends Handler2 {
    public final ChoiceDialog choiceDialog;
    public final String[] labels;
    public int selectedIndex;

    public ChoiceDialogState(ChoiceDialog choiceDialog, String[] labels, int selectedIndex) {
        this.choiceDialog = choiceDialog;
        this.labels = labels;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceItemViewHolder(choiceDialog, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(labels[position]);
        text.setSelected(position == selectedIndex);
    }
}
