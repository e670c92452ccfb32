/*
 * Receives a captured bitmap and, by kind, decides whether the request that asked for it is still
 * current. A current frame is shown as the poster, and a stale one is recycled. A channel switch
 * then always goes on to switchTo, whether the frame was shown, stale or null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Gets the frame captured from the outgoing slot. Kind 0 (a snapshot request) shows it as the
 * poster if the snapshot serial is still current; kind 1 (a channel switch) shows it and then
 * continues the switch. A stale frame is recycled.
 */
public final class SlotFrameCallback implements ActionCallback {
    public final PlaybackLayout layout;
    public final PlaylistChannel channel;
    public final long serial;
    public final PlayerSlot slot;
    public final int kind;

    public SlotFrameCallback(PlaybackLayout layout, PlaylistChannel channel, long serial, PlayerSlot slot, int kind) {
        this.layout = layout;
        this.channel = channel;
        this.serial = serial;
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        Bitmap bitmap = (Bitmap) value;
        PlaybackLayout layout = this.layout;
        // Kind 0 is current only while no later snapshot has changed snapshotSerial; other kinds
        // ask the layout about the channel and serial.
        boolean current = kind == 0 ? layout.snapshotSerial == serial : layout.isCurrentRequest(channel, serial);
        if (bitmap != null) {
            if (current) {
                show(bitmap);
                if (kind == 0) {
                    layout.snapshotKey = ChannelPlayback.keyOf(channel);
                }
            } else if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        if (kind != 0) {
            layout.switchTo(channel, serial);
        }
        return UnitValue.INSTANCE;
    }

    private void show(Bitmap bitmap) {
        PosterController posters = layout.posterController;
        Bitmap old = posters.posterBitmap;
        ImageView posterView = posters.posterView;
        // The layout's scale mode is applied before the bitmap is set.
        posterView.setScaleType(ChannelPlayback.toScaleType(layout.scaleMode));
        posterView.setImageBitmap(bitmap);
        posters.posterBitmap = bitmap;
        // The replaced poster is recycled unless it is the same bitmap shown again, which would
        // leave the view drawing a recycled bitmap.
        if (old != null && old != bitmap && !old.isRecycled()) {
            old.recycle();
        }
        posters.showPoster();
        layout.frameSnapshotShown = true;
    }
}
