// Stand-in for Media3's CompositeMediaSource, as the renamed build calls it: a source made of child
// sources, each prepared under an id (null allowed) on the served Media3 source it stands for; each
// child's timelines come back through onChildRefreshed, with period ids, times and window indices
// mapped by the subclass.
package unnamed;

import android.os.Handler;

import java.util.HashMap;

public abstract class CompositeSourceBase extends MediaSourceBase {
    /** The listener this source was prepared with; its children are prepared with it too. */
    public TransferWatcher transferListener;
    /** The handler of the thread that prepared this source. */
    public Handler state;
    public final HashMap<Object, MediaSourceBase> children = new HashMap<>();
    /** The timeline this source last published. */
    public MediaTimeline timeline;

    public abstract void prepareInternal(TransferWatcher watcher);

    public abstract PeriodId mapPeriodId(Object id, PeriodId periodId);

    public abstract long mapMediaTime(long mediaTimeMs, Object id);

    public abstract int mapWindowIndex(int windowIndex, Object id);

    public abstract void onChildRefreshed(Object id, MediaSourceBase child, MediaTimeline timeline);

    public final void prepareChild(Object id, MediaSourceBase child) {
        // Unlike Media3, which rejects an id already in use, a second child under the same id here
        // replaces the first in children.
        children.put(id, child);
        TransferWatcher watcher = this.transferListener;
        // Media3 also registers the child's event and DRM listeners and passes the player's id;
        // this stub registers neither and passes PlayerId.UNSET.
        child.toMedia3().prepareSource(
                (source, timeline) -> onChildRefreshed(id, child, new Media3MediaTimeline(timeline)),
                watcher == null ? null : new Media3TransferListener(watcher),
                androidx.media3.exoplayer.analytics.PlayerId.UNSET);
    }

    public final void refreshSourceInfo(MediaTimeline timeline) {
        // Unlike Media3's BaseMediaSource, which also hands the new timeline to every caller, this
        // only stores it.
        this.timeline = timeline;
    }

    /** A TransferWatcher as the served Media3 sources take a transfer listener. */
    public static final class Media3TransferListener implements androidx.media3.datasource.TransferListener {
        public final TransferWatcher watcher;

        public Media3TransferListener(TransferWatcher watcher) {
            this.watcher = watcher;
        }

        @Override
        public void onTransferInitializing(androidx.media3.datasource.DataSource source,
                androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
            watcher.onTransferInitializing(DataSource2.fromMedia3(source), DataSpec.fromMedia3(dataSpec), isNetwork);
        }

        @Override
        public void onTransferStart(androidx.media3.datasource.DataSource source,
                androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
            watcher.onTransferStart(DataSource2.fromMedia3(source), DataSpec.fromMedia3(dataSpec), isNetwork);
        }

        @Override
        public void onBytesTransferred(androidx.media3.datasource.DataSource source,
                androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
            watcher.onBytesTransferred(DataSource2.fromMedia3(source), DataSpec.fromMedia3(dataSpec), isNetwork,
                    bytesTransferred);
        }

        @Override
        public void onTransferEnd(androidx.media3.datasource.DataSource source,
                androidx.media3.datasource.DataSpec dataSpec, boolean isNetwork) {
            watcher.onTransferEnd(DataSource2.fromMedia3(source), DataSpec.fromMedia3(dataSpec), isNetwork);
        }
    }
}
