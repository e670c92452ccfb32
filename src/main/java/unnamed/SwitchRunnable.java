/*
 * mode picks the branch in run, and target and argument are cast there to whatever that branch
 * expects. A mismatched pair therefore fails with ClassCastException when the runnable runs, not
 * when it is built. Branches cover player UI callbacks, media metrics, libVLC event handling,
 * playback update acknowledgement, audio routing, session pre-acquisition, worker completion and
 * task wrapping. Some branches end with break instead of return; since nothing follows the switch,
 * both simply end run. Mode 1 runs another SwitchRunnable under a lock, so instances can be
 * chained.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

// Runs one of several deferred actions, chosen by mode, on target with argument.
public final class SwitchRunnable implements Runnable {
    /**
     * Values 0 to 28 have their own cases; any other value, negative or larger, takes the default
     * settings branch.
     */
    public final int mode;
    /**
     * Neither field is checked by the constructor; each branch of run casts them to its own
     * expected types.
     */
    public final Object target;
    public final Object argument;

    public SwitchRunnable(Object target, int mode, Object argument) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Completes the worker's mFuture while holding mLock: with a retry result when
     * mAreConstraintsUnmet is set, otherwise from innerFuture.
     */
    private final void finishWork() {
        final ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
        final WorkFuture innerFuture = (WorkFuture) this.argument;
        final Object lock = constraintTrackingWorker.mLock;
        // The mAreConstraintsUnmet check and the completion of mFuture happen under the same lock,
        // so the flag cannot change between the check and the completion.
        synchronized (lock) {
            if (constraintTrackingWorker.mAreConstraintsUnmet) {
                final SettableResult future = constraintTrackingWorker.mFuture;
                future.getClass();
                final String tag = WorkLog.TAG;
                future.complete(new RetryResult());
            }
            else {
                constraintTrackingWorker.mFuture.completeFrom(innerFuture);
            }
        }
    }

    /** A libVLC error as the slot's error handler takes it: code name, message and cause. */
    private static PlaybackEvent vlcError(String codeName, String message, String causeClass, String causeMessage) {
        // The code name and message go to slots 2 and 3, and the cause message and class to slots
        // 4 and 5. The class and message appear again in slots 7 and 8. Every other slot is null.
        return new PlaybackEvent(null, codeName, message, causeMessage, causeClass, null, causeClass, causeMessage,
                null, null, null, null, null, null);
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        // Only mode 13 uses flag; it ends up as the third argument of applyUpdate.
        boolean flag = true;
        switch (mode) {
            default: {
                final PlayerUiState uiState = (PlayerUiState)this.target;
                final SettingsEvent settings = (SettingsEvent)this.argument;
                // The settings are stored before rendering, so the renderer receives them together
                // with the current status. Without a render target, only the stored value and the
                // callback are affected.
                uiState.settings = settings;
                final RenderTarget renderTarget = uiState.renderTarget;
                if (renderTarget != null) {
                    uiState.renderer.apply(renderTarget, uiState.status, settings);
                }
                final EventCallback settingsCallback = uiState.settingsCallback;
                if (settingsCallback != null) {
                    settingsCallback.invoke(settings);
                    return;
                }
                break;
            }
            case 28: {
                final PlayerUiState uiState = (PlayerUiState)this.target;
                final StatusEvent status = (StatusEvent)this.argument;
                // Mirror of the settings branch: the status is stored first, then rendered with
                // the stored settings, then handed to statusCallback if one is set.
                uiState.status = status;
                final RenderTarget renderTarget = uiState.renderTarget;
                if (renderTarget != null) {
                    uiState.renderer.apply(renderTarget, status, uiState.settings);
                }
                final EventCallback statusCallback = uiState.statusCallback;
                if (statusCallback != null) {
                    statusCallback.invoke(status);
                    return;
                }
                break;
            }
            case 27: {
                final PlayerUiState uiState = (PlayerUiState)this.target;
                final SelectionTarget selectionTarget = (SelectionTarget)this.argument;
                final ControlsState controls = uiState.controls;
                final StateTriple selection = controls.selection;
                final StatePair viewRefs = controls.viewRefs;
                // Set to 1 when the controls view reports VISIBLE, which getVisibility() returns
                // as 0, and to 0 otherwise.
                final int visible = (((ControlsView)viewRefs.first).getVisibility() == 0) ? 1 : 0;
                Pair2 key;
                if (selectionTarget != null) {
                    selection.getClass();
                    key = CommonUtil.toKeyPair(selectionTarget);
                }
                else {
                    key = null;
                }
                // The comparison runs before the second slot is overwritten on the next line, so
                // it tells whether the new key equals the previous one.
                boolean unchanged = Equality.areEqual((Pair2)selection.second, key);
                selection.second = key;
                // True only for a non-null key that equals the selection's first slot while the
                // controls are visible.
                final boolean matchesCurrent = key != null && Equality.areEqual((Pair2)selection.first, key) && visible != 0;
                int resetPending;
                // The pending key and value survive only when a target is given and its key equals
                // the previous one. Example: a previous key K and a target mapping to K give 0, so
                // they are kept. A target mapping to L, or a null target, gives 1, so they are
                // cleared.
                if (selectionTarget != null && unchanged) {
                    resetPending = 0;
                }
                else {
                    resetPending = 1;
                }
                boolean show;
                // With no target, the selection is shown again only if the controls are visible
                // and the third slot is non-null. With a target, it is shown only when the new key
                // matches the first slot.
                if (selectionTarget == null) {
                    show = visible != 0 && selection.third != null;
                }
                else {
                    show = matchesCurrent;
                }
                if (resetPending != 0) {
                    controls.pendingKey = null;
                    controls.pendingValue = null;
                }
                if (selectionTarget == null) {
                    controls.clearSelection();
                }
                if (show) {
                    controls.showSelection();
                }
                if (matchesCurrent) {
                    final Pair2 current = (Pair2)selection.second;
                    final View controlsView = (ControlsView)viewRefs.first;
                    final HideRunnable hideRunnable = (HideRunnable)viewRefs.second;
                    // Any queued hide is removed first, so at most one stays queued. It is posted
                    // again, 3500 ms out, only if the second slot still holds an equal pair after
                    // clearSelection and showSelection have run.
                    controlsView.removeCallbacks(hideRunnable);
                    final Pair2 latest = (Pair2)controls.selection.second;
                    if (current != null && current.equals(latest)) {
                        controlsView.postDelayed(hideRunnable, 3500L);
                    }
                }
                final RenderTarget renderTarget = uiState.renderTarget;
                if (renderTarget != null) {
                    // Runs on every pass through this branch, whatever the selection outcome: the
                    // render target is attached again and the renderer refreshed.
                    uiState.attach(renderTarget);
                }
                uiState.renderer.refresh();
                return;
            }
            case 26: {
                final PlayerUiState uiState = (PlayerUiState)this.target;
                final ProgressEvent progress = (ProgressEvent)this.argument;
                // Progress here, and info in the next mode, are only forwarded to their callbacks;
                // nothing is stored on uiState.
                final EventCallback progressCallback = uiState.progressCallback;
                if (progressCallback != null) {
                    progressCallback.invoke(progress);
                    return;
                }
                break;
            }
            case 25: {
                final PlayerUiState uiState = (PlayerUiState)this.target;
                final InfoEvent info = (InfoEvent)this.argument;
                final EventCallback infoCallback = uiState.infoCallback;
                if (infoCallback != null) {
                    infoCallback.invoke(info);
                    return;
                }
                break;
            }
            case 24: {
                final TracksConsumer consumer = (TracksConsumer)this.target;
                final TracksUpdate update = (TracksUpdate)this.argument;
                consumer.accept(update);
                return;
            }
            case 23: {
                // Modes 19 to 23 each pass one platform media metrics object to the matching
                // static MetricsReporter method, with the reporter as first argument.
                final MetricsReporter reporter = (MetricsReporter)this.target;
                final PlaybackStateEvent playbackStateEvent = (PlaybackStateEvent)this.argument;
                MetricsReporter.reportPlaybackState(reporter, playbackStateEvent);
                return;
            }
            case 22: {
                final MetricsReporter reporter = (MetricsReporter)this.target;
                final PlaybackMetrics playbackMetrics = (PlaybackMetrics)this.argument;
                MetricsReporter.reportPlaybackMetrics(reporter, playbackMetrics);
                return;
            }
            case 21: {
                final MetricsReporter reporter = (MetricsReporter)this.target;
                final PlaybackErrorEvent playbackErrorEvent = (PlaybackErrorEvent)this.argument;
                MetricsReporter.reportPlaybackError(reporter, playbackErrorEvent);
                return;
            }
            case 20: {
                final MetricsReporter reporter = (MetricsReporter)this.target;
                final NetworkEvent networkEvent = (NetworkEvent)this.argument;
                MetricsReporter.reportNetworkEvent(reporter, networkEvent);
                return;
            }
            case 19: {
                final MetricsReporter reporter = (MetricsReporter)this.target;
                final TrackChangeEvent trackChangeEvent = (TrackChangeEvent)this.argument;
                MetricsReporter.reportTrackChange(reporter, trackChangeEvent);
                return;
            }
            case 18: {
                final StateRecorder recorder = (StateRecorder)this.target;
                final StatePair pair = (StatePair)this.argument;
                // The state is built from the pair and the recorder's current key, with 0 as last
                // argument, and stored through latestState.set.
                recorder.latestState.set(recorder.buildState(pair, recorder.currentKey, 0));
                return;
            }
            case 17: {
                final VlcPlayerWrapper player = (VlcPlayerWrapper)this.target;
                final MediaPlayer.Event event = (MediaPlayer.Event)this.argument;
                // Events that arrive after the wrapper is released are dropped without any effect.
                if (!player.released) {
                    event.getClass();
                    final PlaybackEventHandler listener = player.listener;
                    // Unknown types return with no effect.
                    switch (event.type) {
                        case 267: {
                            // Time changes re-read tracks and stats, then the state is dispatched.
                            player.refreshTracks(true);
                            player.updateBufferingState();
                            return;
                        }
                        case 268: {
                            player.updateBufferingState();
                            return;
                        }
                        case 266: {
                            // Errors and end of stream first move the player state, to 1 and 4
                            // respectively, then dispatch an event that carries the code name as
                            // both code and message, with no cause.
                            player.notifyState(1, false);
                            listener.dispatchEvent(vlcError("LIBVLC_ENCOUNTERED_ERROR", "LIBVLC_ENCOUNTERED_ERROR", null, null));
                            return;
                        }
                        case 265: {
                            player.notifyState(4, false);
                            listener.dispatchEvent(vlcError("LIBVLC_END_REACHED", "LIBVLC_END_REACHED", null, null));
                            return;
                        }
                        // Types 262, 261 and 258 only set the state, to 1, 3 and 2 respectively,
                        // without re-reading tracks.
                        case 262: {
                            player.notifyState(1, false);
                            return;
                        }
                        case 261: {
                            player.notifyState(3, false);
                            return;
                        }
                        case 258: {
                            player.notifyState(2, false);
                            return;
                        }
                        case 259:
                        case 260:
                        case 276:
                        case 278: {
                            // Buffering, playing and track changes mark the track info ready.
                            player.trackInfoReady = true;
                            player.refreshTracks(true);
                            player.updateBufferingState();
                            return;
                        }
                        case 274: {
                            player.trackInfoReady = true;
                            player.refreshTracks(true);
                            // A nonzero vout count means a frame is on screen; updateBufferingState
                            // reports the first frame once per play cycle.
                            if (event.getVoutCount() > 0) {
                                player.frameReady = true;
                            }
                            player.updateBufferingState();
                            return;
                        }
                        default: {
                            return;
                        }
                    }
                }
                return;
            }
            case 16: {
                final VlcPlayerWrapper player = (VlcPlayerWrapper)this.target;
                final IOException ex = (IOException)this.argument;
                final PlaybackEventHandler listener = player.listener;
                // A null exception message falls back to the code name for the event message. The
                // cause slots still get the raw getMessage value, which may be null, and the
                // exception's class name.
                String message = ex.getMessage();
                if (message == null) {
                    message = "LIBVLC_MULTICAST_LOCK_FAILED";
                }
                listener.dispatchEvent(vlcError("LIBVLC_MULTICAST_LOCK_FAILED", message, ex.getClass().getName(), ex.getMessage()));
                return;
            }
            case 15: {
                final RefreshTask task = (RefreshTask)this.target;
                final PlaylistItem item = (PlaylistItem)this.argument;
                final SourceRef source = task.source;
                final Uri uri = item.uri;
                // The loader is looked up by the item's uri in the tracker's registry. An item
                // with no entry is ignored; otherwise reload is called with true.
                final PlaylistEntryLoader loader = (PlaylistEntryLoader)((PlaylistTracker)source.tracker).registry.entries.get(uri);
                if (loader != null) {
                    PlaylistEntryLoader.reload(loader, uri, true);
                }
                return;
            }
            case 14: {
                final EventProcessor processor = (EventProcessor)this.target;
                final PendingEvent pendingEvent = (PendingEvent)this.argument;
                processor.process(pendingEvent);
                return;
            }
            case 13: {
                final PlayerInternal player = (PlayerInternal)this.target;
                final PlaybackUpdate update = (PlaybackUpdate)this.argument;
                // Acknowledgements are subtracted first, and the snapshot is applied only when the
                // count reaches 0. Updates before that only accumulate discontinuity details.
                player.pendingAcks -= update.acks;
                // A discontinuity from any update in the batch is kept in pendingDiscontinuity
                // until the final update, and the latest update's reason overwrites earlier ones.
                if (update.hasDiscontinuity) {
                    player.discontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (player.pendingAcks == 0) {
                    final MediaTimeline timeline = ((PlaybackSnapshot)update.snapshot).timeline;
                    // A move from a non-empty to an empty timeline resets the masking index to -1
                    // and the masking position to 0.
                    if (!player.playbackState.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingIndex = -1;
                        player.maskingPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        final List list = Arrays.asList(((PlaylistTimeline)timeline).children);
                        // The playlist timeline must have one child per source holder, and each
                        // holder then receives the child at its own index.
                        CommonUtil.checkState(list.size() == player.sourceHolders.size());
                        for (int i = 0; i < list.size(); ++i) {
                            ((MediaSourceHolderSnapshot)player.sourceHolders.get(i)).timeline = (MediaTimeline)list.get(i);
                        }
                    }
                    long positionUs;
                    int index;
                    if (player.pendingDiscontinuity) {
                        final boolean bothEmpty = ((PlaybackSnapshot)update.snapshot).timeline.isEmpty() && player.playbackState.timeline.isEmpty();
                        final boolean samePeriod = ((PlaybackSnapshot)update.snapshot).periodId.equals(player.playbackState.periodId);
                        final boolean samePosition = ((PlaybackSnapshot)update.snapshot).positionUs == player.playbackState.currentPositionUs;
                        // Nothing is reported when both timelines are empty, or when the period
                        // and the position are both unchanged. Example: the same periodId with
                        // positionUs equal to currentPositionUs gives flag false even though an
                        // update marked a discontinuity.
                        if (bothEmpty || samePeriod && samePosition) {
                            flag = false;
                        }
                        index = -1;
                        positionUs = -9223372036854775807L;
                        if (flag) {
                            index = player.currentIndex();
                            // For an empty timeline or an ad period, the snapshot position is used
                            // as is. Otherwise getPeriod is called with the player's shared period
                            // object, and its offsetUs is added. Example: position 2000000 and
                            // offset 500000 give 2500000.
                            if (timeline.isEmpty() || ((PlaybackSnapshot)update.snapshot).periodId.isAd()) {
                                positionUs = ((PlaybackSnapshot)update.snapshot).positionUs;
                            }
                            else {
                                final PlaybackSnapshot snapshot = (PlaybackSnapshot)update.snapshot;
                                final MediaPeriodKey periodId = snapshot.periodId;
                                final long snapshotPositionUs = snapshot.positionUs;
                                final Object uid = periodId.uid;
                                final PeriodInfo period = player.period;
                                timeline.getPeriod(uid, period);
                                positionUs = snapshotPositionUs + period.offsetUs;
                            }
                        }
                    }
                    else {
                        // With no pending discontinuity, the update is applied with flag false,
                        // index -1 and the same constant position as an unreported discontinuity.
                        flag = false;
                        index = -1;
                        positionUs = -9223372036854775807L;
                    }
                    // Cleared before applyUpdate runs, so the flag is reset even if applyUpdate
                    // throws.
                    player.pendingDiscontinuity = false;
                    player.applyUpdate((PlaybackSnapshot)update.snapshot, 1, flag, player.discontinuityReason, positionUs, index, false);
                    return;
                }
                break;
            }
            case 12: {
                // The pair's second slot must hold a RendererHost, and the track event goes to
                // that host's listener.
                final StatePair pair = (StatePair)this.target;
                final TrackEvent trackEvent = (TrackEvent)this.argument;
                ((RendererHost)pair.second).listener.onEvent(trackEvent);
                return;
            }
            case 11: {
                final UriLoader loader = (UriLoader)this.target;
                final Uri uri = (Uri)this.argument;
                // loading is already false when load is called for the uri.
                loader.loading = false;
                loader.load(uri);
                return;
            }
            case 10: {
                final SessionRequest request = (SessionRequest)this.target;
                final Format2 format = (Format2)this.argument;
                final SessionManager manager = request.manager;
                // A session is acquired only while the manager's reference count is nonzero and
                // the request is not released. getClass() requires a non-null playback looper.
                // After its session is set, the request is added to preacquiredRequests.
                if (manager.referenceCount != 0 && !request.released) {
                    final Looper looper = manager.playbackLooper;
                    looper.getClass();
                    request.session = manager.acquireSession(looper, request.eventDispatcher, format, false);
                    manager.preacquiredRequests.add(request);
                    return;
                }
                break;
            }
            case 9: {
                this.finishWork();
                return;
            }
            case 8: {
                final List subscriptions = (List)this.target;
                final EventSource source = (EventSource)this.argument;
                // Each subscription receives exactly one outcome per run. When its filter matches
                // the source event, that is a MatchedOutcome holding the filter's extract();
                // otherwise it is EmptyOutcome.INSTANCE.
                for (final Subscription subscription : (Iterable<Subscription>)subscriptions) {
                    final Object sourceEvent = source.event;
                    final EventFilter filter = subscription.filter;
                    Outcome outcome;
                    if (filter.matches(sourceEvent)) {
                        outcome = new MatchedOutcome(filter.extract());
                    }
                    else {
                        outcome = EmptyOutcome.INSTANCE;
                    }
                    final OutcomeSink sink = subscription.sink;
                    sink.getClass();
                    sink.emit(outcome);
                }
                return;
            }
            case 7: {
                final ListenerState state = (ListenerState)this.target;
                // IntTaskHolder.apply ignores the old value and returns its own int, so
                // state.value is replaced by that int.
                final Object value = ((IntTaskHolder)this.argument).apply(state.value);
                state.value = value;
                final StateTask task = new StateTask(state, value, 1);
                final HandlerThreadHolder handlerWrapper = (HandlerThreadHolder)state.handler;
                // The task is posted only while the handler's looper thread is alive. Otherwise
                // the new value is stored but no task is posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(task);
                }
                return;
            }
            case 6: {
                final AudioRoutingMonitor monitor = (AudioRoutingMonitor)this.target;
                final AudioDeviceInfo audioDeviceInfo = (AudioDeviceInfo)this.argument;
                // Once the monitor's routing is null, routed-device changes are ignored.
                if (monitor.routing == null) {
                    return;
                }
                final CapabilitiesReceiver receiver = ((AudioOutput)monitor.owner.sink).capabilitiesReceiver;
                // Capabilities are recomputed only when there is a receiver and the routed device
                // actually changed. The same device again leaves everything as it was.
                if (receiver != null && !audioDeviceInfo.equals(receiver.routedDevice)) {
                    receiver.routedDevice = audioDeviceInfo;
                    final Context context = receiver.context;
                    final AudioAttributesHolder attributes = receiver.attributes;
                    final List devices = receiver.getDevices();
                    final EncodingTable table = OutputCapabilities.DEFAULT_TABLE;
                    // registerReceiver with a null receiver registers nothing and only returns the
                    // current sticky HDMI audio plug intent, or null. That result feeds fromIntent
                    // together with the attributes, the new device and the device list.
                    receiver.onCapabilitiesChanged(OutputCapabilities.fromIntent(context, context.registerReceiver(null, new IntentFilter("android.media.action.HDMI_AUDIO_PLUG")), attributes, audioDeviceInfo, devices));
                    return;
                }
                break;
            }
            case 5: {
                AudioRoutingMonitor.onRoutingChanged((AudioRoutingMonitor)this.target, (AudioRouting)this.argument);
                return;
            }
            case 4: {
                final ListenerWrapper wrapper = (ListenerWrapper)this.target;
                final CueSet cues = (CueSet)this.argument;
                final String tag = MediaLog.TAG;
                CueDispatch.deliver(((PlayerListenerAdapter)wrapper.delegate).player.cueOutput, cues);
                return;
            }
            case 3: {
                final ListenerWrapper wrapper = (ListenerWrapper)this.target;
                final String value = (String)this.argument;
                final PlayerListenerAdapter adapter = (PlayerListenerAdapter)wrapper.delegate;
                final String tag = MediaLog.TAG;
                final AnalyticsCollector analytics = adapter.player.analytics;
                final AnalyticsTime eventTime = analytics.currentEventTime();
                // The string is recorded as analytics event 1012 at the current event time,
                // wrapped in an IndexedTask of kind 3.
                analytics.sendEvent(eventTime, 1012, new IndexedTask(eventTime, value, 3));
                return;
            }
            case 2: {
                final Context context = (Context)this.target;
                final AudioInitCallback callback = (AudioInitCallback)this.argument;
                // The shared audioManager is assigned before the callback runs, so it is already
                // set when onInitialized is called.
                AudioServices.audioManager = (AudioManager)context.getSystemService("audio");
                callback.onInitialized();
                return;
            }
            case 1: {
                final TaskRunner runner = (TaskRunner)this.target;
                final SwitchRunnable next = (SwitchRunnable)this.argument;
                // The preparer runs outside the lock. The gate reset and the next runnable both
                // run while holding gate.lock, so other code that takes that lock sees them as one
                // step.
                runner.preparer.prepare();
                final GateState gate = runner.gate;
                synchronized (gate.lock) {
                    gate.reset();
                    next.run();
                }
                return;
            }
            case 0: {
                final TaskTracker tracker = (TaskTracker)this.target;
                final Runnable runnable = (Runnable)this.argument;
                // finishTask sits in a finally block, so the tracker is told the task ended even
                // when the runnable throws; the exception still propagates.
                try {
                    runnable.run();
                }
                finally {
                    tracker.finishTask();
                }
            }
        }
    }
}
