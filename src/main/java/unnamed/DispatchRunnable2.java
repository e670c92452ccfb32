/*
 * Runs one of eleven small UI, playback or lifecycle actions on whichever thread posts it, chosen
 * by the integer kind and applied to the payload object. The caller must pair each kind with a
 * payload of the type that case casts to. Otherwise the run throws a ClassCastException. Cases
 * share no state except what lives in their payloads. Any kind outside 0 to 10 falls to the
 * default branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import androidx.media3.ui.PlayerView;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the switch branch in run; values 0 to 10 have their own cases and every other value
     * goes to the default branch.
     */
    public final int kind;
    /**
     * Target of the action, cast in each case to the type that case needs.
     */
    public final Object payload;

    public DispatchRunnable2(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Catches every kind not listed below, so an unexpected kind is still cast to
            // DisplayVsyncListener.
            default: {
                DisplayVsyncListener.requestVsync((DisplayVsyncListener)this.payload);
                return;
            }
            case 10: {
                final SurfaceTextureHolder holder = (SurfaceTextureHolder)this.payload;
                final Surface surface = holder.surface;
                // Players are detached from the surface first, so none keeps a reference to it
                // once it is released below.
                if (surface != null) {
                    for (final VideoListenerEntry entry : (CopyOnWriteArrayList<VideoListenerEntry>)holder.listeners) {
                        entry.player.setVideoSurface(null);
                    }
                }
                final SurfaceTexture surfaceTexture = holder.surfaceTexture;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                // Clearing both fields means a second run of this case finds nulls and releases
                // nothing twice.
                holder.surfaceTexture = null;
                holder.surface = null;
                return;
            }
            case 9: {
                final View view = (View)this.payload;
                ((InputMethodManager)view.getContext().getSystemService("input_method")).showSoftInput(view, 0);
                return;
            }
            case 8: {
                final SideSheetBehavior sideSheetBehavior = (SideSheetBehavior)((BehaviorHolder)this.payload).behavior;
                final int m = sideSheetBehavior.dragState;
                // The drag state is reset to 0 only when it currently equals 2; any other value is
                // left as it is.
                if (m == 2 && m != 0) {
                    sideSheetBehavior.dragState = 0;
                }
                return;
            }
            case 7: {
                ((HandlerThread)this.payload).quit();
                return;
            }
            case 6: {
                final LifecycleHelper helper = (LifecycleHelper)this.payload;
                final LifecycleDispatcher dispatcher = helper.dispatcher;
                // Pause is sent when no component is still resumed, and it marks pauseSent.
                if (helper.resumedCount == 0) {
                    helper.pauseSent = true;
                    dispatcher.handleEvent(LifecycleEvent.ON_PAUSE);
                }
                // ON_STOP requires pauseSent, so it never goes out before ON_PAUSE has been sent,
                // here or on an earlier run.
                if (helper.startedCount == 0 && helper.pauseSent) {
                    dispatcher.handleEvent(LifecycleEvent.ON_STOP);
                    helper.stopSent = true;
                }
                return;
            }
            case 5: {
                ((PlayerView)this.payload).invalidate();
                return;
            }
            case 4: {
                ((ChoiceDialog)this.payload).refresh();
                return;
            }
            case 3: {
                ((MediaSourceHolderSnapshot)this.payload).pendingCount--;
                return;
            }
            case 2: {
                final ChoicePopupView choicePopupView = (ChoicePopupView)this.payload;
                // Only a visible popup (visibility 0) with a ViewGroup parent and an anchor is
                // repositioned; otherwise nothing happens.
                if (choicePopupView.getVisibility() == 0) {
                    final ViewParent parent = choicePopupView.getParent();
                    ViewGroup group;
                    if (parent instanceof ViewGroup) {
                        group = (ViewGroup)parent;
                    }
                    else {
                        group = null;
                    }
                    if (group != null) {
                        final View anchor = choicePopupView.anchor;
                        if (anchor != null) {
                            final Rect rect = new Rect();
                            anchor.getDrawingRect(rect);
                            // The anchor's rect is mapped into the parent's coordinates, because
                            // placeAt positions the popup within the parent.
                            group.offsetDescendantRectToMyCoords(anchor, rect);
                            final int preferredWidth = StatsReporter.dp(240);
                            final int availableWidth = group.getWidth() - StatsReporter.dp(16);
                            // Both maxima are floored at 1, so a parent narrower or shorter than
                            // dp(16) still yields a positive size.
                            int maxWidth = availableWidth;
                            if (availableWidth < 1) {
                                maxWidth = 1;
                            }
                            int width;
                            if (preferredWidth > maxWidth) {
                                width = maxWidth;
                            }
                            else {
                                width = preferredWidth;
                            }
                            final int preferredHeight = choicePopupView.popupHeight();
                            int maxHeight = group.getHeight() - StatsReporter.dp(16);
                            if (maxHeight < 1) {
                                maxHeight = 1;
                            }
                            int height;
                            if (preferredHeight > maxHeight) {
                                height = maxHeight;
                            }
                            else {
                                height = preferredHeight;
                            }
                            final int maxLeft = group.getWidth() - width - StatsReporter.dp(8);
                            // The popup is centred on the anchor. The upper bound is raised to
                            // dp(8) when needed so the range is never inverted. For example, if
                            // dp(n) returns n, parent width 1000 and anchor left 100, width 50:
                            // width is min(240, 984) = 240, the centred x is 100 + (50 - 240) / 2
                            // = 5, the bounds are 8 and 752.
                            final int left = DebugLog.clamp(rect.left + (rect.width() - width) / 2, StatsReporter.dp(8), maxLeft < StatsReporter.dp(8) ? StatsReporter.dp(8) : maxLeft);
                            // The first choice is above the anchor with a dp(8) gap; below holds
                            // the fallback position dp(8) under the anchor.
                            int top = rect.top - height - StatsReporter.dp(8);
                            final int below = rect.bottom + StatsReporter.dp(8);
                            // No room above the anchor: place the popup below it instead
                            if (top < StatsReporter.dp(8)) {
                                final int maxTop = group.getHeight() - height - StatsReporter.dp(8);
                                top = DebugLog.clamp(below, StatsReporter.dp(8), maxTop < StatsReporter.dp(8) ? StatsReporter.dp(8) : maxTop);
                            }
                            choicePopupView.placeAt(left, top, width, height);
                        }
                    }
                }
                return;
            }
            case 1: {
                final AudioStateUpdate audioStateUpdate = (AudioStateUpdate)this.payload;
                final BandwidthMeterHolder bandwidthMeterHolder = (BandwidthMeterHolder)audioStateUpdate.holderRef.get();
                // If holderRef yields no holder, the update is dropped.
                if (bandwidthMeterHolder != null) {
                    final int networkType = audioStateUpdate.networkSource.getNetworkType();
                    final BandwidthEstimator estimator = bandwidthMeterHolder.estimator;
                    // All reads and writes of the estimator's fields happen under its lock, so
                    // other code locking it never sees a half-reset state.
                    synchronized (estimator) {
                        final int previousType = estimator.networkType;
                        // Acts only when no type was recorded yet (0) or resets on change are
                        // enabled, and then only if the type differs or the country is still
                        // unknown.
                        if ((previousType == 0 || estimator.resetOnNetworkChange) && (previousType != networkType || estimator.countryIso == null)) {
                            estimator.networkType = networkType;
                            // Network types 1, 0 and 8 record the new type but keep the current
                            // estimate and samples.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (estimator.countryIso == null) {
                                    final Context context = estimator.context;
                                    final String bundleKey = BundleKeys.KEY;
                                    String countryIso;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the network's country code when a
                                    // telephony service gives a non-empty one, else from the
                                    // default locale.
                                    if (context != null
                                            && (telephonyManager = (TelephonyManager)context.getSystemService("phone")) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        countryIso = Bits.toUpperInvariant(networkCountryIso);
                                    }
                                    else {
                                        countryIso = Bits.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    estimator.countryIso = countryIso;
                                }
                                // The estimate restarts from the per-type initial value for the
                                // new network.
                                estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                                // getClass throws a NullPointerException if no clock is set,
                                // before any sample is reported.
                                estimator.clock.getClass();
                                final long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The interval since sampleStartMs is reported only while
                                // transfers are active; otherwise 0 ms is reported with the bytes
                                // collected so far.
                                estimator.reportSample((int)((estimator.activeTransfers > 0) ? (elapsedRealtime - estimator.sampleStartMs) : 0L), estimator.sampleBytes, estimator.bitrateEstimate);
                                // Counters and the rolling sample list are cleared so later
                                // estimates use only data from the new network.
                                estimator.sampleStartMs = elapsedRealtime;
                                estimator.sampleBytes = 0L;
                                estimator.totalElapsedMs = 0L;
                                estimator.totalBytes = 0L;
                                final RollingSamples samples = estimator.samples;
                                ((ArrayList)samples.items).clear();
                                samples.sortOrder = -1;
                                samples.nextIndex = 0;
                                samples.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            }
            case 0: {
                final PressDispatcher pressDispatcher = (PressDispatcher)this.payload;
                final PendingPlaybackPress pendingPress = pressDispatcher.pendingPress;
                if (pendingPress != null) {
                    // The pending press and task are cleared before the listener runs, so a press
                    // is delivered once even if onPress re-enters the dispatcher.
                    pressDispatcher.pendingPress = null;
                    pressDispatcher.pendingTask = null;
                    // A press still pending when this runs is reported as a single press with its
                    // stored key.
                    pressDispatcher.listener.onPress(pressDispatcher.createEvent(pendingPress.key, PressType.SINGLE));
                }
                return;
            }
        }
    }
}
