package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Posted after a list was scrolled to a position, to focus the row once it is bound: kind 0 the
 * channel list, 1 the group list, 3 the channel list without taking focus (the preview follows
 * it), and the two-argument form the source list.
 */
public final class ScrollToPositionTask implements Runnable {
    public final ChannelPanelView panel;
    public final int position;
    public final int kind;

    public ScrollToPositionTask(ChannelPanelView panel, int position, int kind) {
        this.panel = panel;
        this.position = position;
        this.kind = kind;
    }

    public ScrollToPositionTask(int position, ChannelPanelView panel) {
        this(panel, position, 2);
    }

    @Override
    public void run() {
        RecyclerView list;
        switch (kind) {
            case 1:
                list = panel.groupList;
                break;
            case 2:
                list = panel.sourceList;
                break;
            default:
                list = panel.channelList;
                break;
        }
        if (kind == 2 || kind == 3) {
            list.scrollToPosition(position);
            return;
        }
        RecyclerViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) {
                itemView.requestFocus();
            }
        }
    }
}
