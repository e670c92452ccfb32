package unnamed;

import java.util.List;

/** Posted after the overlay's programme rows are refreshed: brings the selected row into view. */
public final class ScrollToProgrammeTask implements Runnable {
    public final int index;
    public final List programmes;
    public final PlaybackOverlayView view;

    public ScrollToProgrammeTask(int index, List programmes, PlaybackOverlayView view) {
        this.index = index;
        this.programmes = programmes;
        this.view = view;
    }

    @Override
    public final void run() {
        if (index >= 0 && index < programmes.size() && index < view.lineAdapter.getItemCount()) {
            view.listView.scrollToPosition(index);
        }
    }
}
