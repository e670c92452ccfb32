// Stand-in for the player control view's playback speed list (the settings menu's first entry):
// the speeds, their labels and the selected one.
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

public final class ChoiceDialogState extends Handler2 {
    public final ChoiceDialog dialog;
    public final String[] labels;
    public final float[] items;
    public int selectedIndex;

    public ChoiceDialogState(ChoiceDialog dialog, String[] labels, float[] items, int selectedIndex) {
        this.dialog = dialog;
        this.labels = labels;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    @Override
    public ViewBehavior onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChoiceItemViewHolder(dialog, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(ViewBehavior holder, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(labels[position]);
        // No click listener is set here; Media3's rows change the speed when tapped.
        text.setSelected(position == selectedIndex);
    }
}
