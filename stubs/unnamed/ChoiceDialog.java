// Stand-in for Media3's PlayerControlView as its settings menu uses it: the player, the popup that
// shows one list under the settings button, the speed and track lists, and the expand toggle.
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class ChoiceDialog extends FrameLayout {
    public PositionSource positionSource;
    public final TrackNameProvider trackNames = new TrackNameProvider(2);
    public final PopupWindow dialog;
    public final PopupWindow alertDialog;
    /** The settings popup, under the name the track lists dismiss it by. */
    public final PopupWindow popup;
    /** The names beside the settings entries, under the name the track lists set them by. */
    public final TrackNameProvider selection = trackNames;
    public final RecyclerView listView;
    public View anchorView;
    public final ChoiceDialogState state;
    public final ChoiceDialogHost host;
    public boolean expanded;

    public ChoiceDialog(Context context) {
        super(context);
        this.listView = new RecyclerView(context);
        this.dialog = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.alertDialog = dialog;
        this.popup = dialog;
        // Offers four speeds, fewer than Media3's PlayerControlView, whose list runs 0.25x, 0.5x,
        // 0.75x, 1x, 1.25x, 1.5x and 2x.
        this.state = new ChoiceDialogState(this, new String[]{"0.5x", "1x", "1.5x", "2x"}, new float[]{0.5f, 1.0f, 1.5f, 2.0f}, 1);
        this.host = new ChoiceDialogHost(this);
    }

    /** Redraws the settings lists after the player's state changed. */
    public void refresh() {
        state.notifyDataSetChanged();
        host.notifyDataSetChanged();
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Shows the list under the anchor, replacing whatever list the popup showed. */
    public void select(RecyclerAdapter adapter, View anchor) {
        listView.setAdapter(adapter);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.showAsDropDown(anchor);
    }

    /** Plays at the chosen speed and marks it in the speed list. */
    public static void select(ChoiceDialog dialog, float speed) {
        if (dialog.positionSource instanceof VideoPlayer) {
            ((VideoPlayer) dialog.positionSource).setPlaybackSpeed(speed);
        }
        float[] speeds = dialog.state.items;
        // Marks only an exact match, so a speed of 1.25 leaves the old mark in place, while Media3
        // marks the closest listed speed.
        for (int i = 0; i < speeds.length; i++) {
            if (speeds[i] == speed) {
                dialog.state.selectedIndex = i;
            }
        }
        dialog.state.notifyDataSetChanged();
    }
}
