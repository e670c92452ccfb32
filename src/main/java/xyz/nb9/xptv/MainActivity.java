/*
 * Hosts the live TV screen: onCreate builds the channel repository and a playback controller, then
 * shows the controller's screen view. Remote keys, touches, back presses and lifecycle changes go
 * to that controller first and fall back to the platform when it does not take them. Key downs
 * pass through number entry, long-press arming and controller dispatch. The code of a consumed
 * down is remembered so its matching up is swallowed too. Back presses the controller leaves alone
 * follow a press-twice-to-exit rule kept in backState, and onDestroy cancels the per-source jobs
 * and caches held in the three maps.
 */
package xyz.nb9.xptv;

import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.text.StringsKt;

import unnamed.ActivityAction;
import unnamed.ActivityCallback;
import unnamed.ActivityLauncher;
import unnamed.ActivityScope;
import unnamed.AppCompatDelegate;
import unnamed.AppDialog;
import unnamed.AppPreferences;
import unnamed.ArrayListFactory;
import unnamed.Assertions;
import unnamed.BackInvokedCallbackHolder;
import unnamed.BackPressResult;
import unnamed.BackPressState;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.CacheFiles;
import unnamed.Callback;
import unnamed.CallbackHolder;
import unnamed.CancelHandle;
import unnamed.CancelJobTask;
import unnamed.ChannelHandler;
import unnamed.ChannelPanelView;
import unnamed.ChannelRepository;
import unnamed.ConfigChangeTask;
import unnamed.ConsentManager;
import unnamed.ConsentState;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineJob;
import unnamed.CoroutineTask;
import unnamed.DecorViewHelper;
import unnamed.DefaultProvider;
import unnamed.DelegateImpl;
import unnamed.DeviceType;
import unnamed.DialogBuilder;
import unnamed.DialogCancelListener;
import unnamed.CrashReportHandler;
import unnamed.DialogClickListener;
import unnamed.DialogKeyListener;
import unnamed.DialogParams;
import unnamed.DiagnosticsSource;
import unnamed.DismissListener;
import unnamed.DispatcherHandle;
import unnamed.DispatcherProvider;
import unnamed.DisplayHdrSupport;
import unnamed.EmptyCallback;
import unnamed.EmptyList;
import unnamed.FontSize;
import unnamed.GestureHandler;
import unnamed.PlaybackDestination;
import unnamed.InsetsApi26Controller;
import unnamed.InsetsApi30Controller;
import unnamed.InsetsBaseController;
import unnamed.InsetsController;
import unnamed.JobQueue;
import unnamed.KeyBindings;
import unnamed.LifecycleEvent;
import unnamed.LifecycleScopes;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.ListItem;
import unnamed.LivePlaybackController;
import unnamed.LiveTvUiState;
import unnamed.LocaleListHelper;
import unnamed.LongPressHandler;
import unnamed.MainViewActions;
import unnamed.MediaUtils;
import unnamed.FocusRequest;
import unnamed.NativeScreenView;
import unnamed.NumberEntry;
import unnamed.ObjectsUtil;
import unnamed.ObserverHolder;
import unnamed.PanelMode;
import unnamed.PendingPlaybackPress;
import unnamed.PlaybackStateRepository;
import unnamed.PlaybackTimelineState;
import unnamed.PlayerAction;
import unnamed.RemoteAction;
import unnamed.PlayerActions;
import unnamed.PlaylistSource;
import unnamed.PlaylistSourceCoroutine;
import unnamed.PlaylistUtils;
import unnamed.PreferenceCallback;
import unnamed.PressType;
import unnamed.RemoteKey;
import unnamed.ResultContract;
import unnamed.ResultLifecycleBinding;
import unnamed.ResultObserver;
import unnamed.ResultRegistry;
import unnamed.ResumeAction;
import unnamed.ResumeTracker;
import unnamed.SettingKey;
import unnamed.SingleTapRunnable;
import unnamed.StateActionTask;
import unnamed.StreamSourceManager;
import unnamed.SwitchDelegate;
import unnamed.SwitchRunnable;
import unnamed.SwitchTask;
import unnamed.TelemetrySource;
import unnamed.ThemeMode;
import unnamed.ThreadPools;
import unnamed.UiActionCallback;
import unnamed.ServerStatus;
import unnamed.UpdateConfig;
import unnamed.UpdateInstaller;
import unnamed.UpdateScheduler;
import unnamed.ValueSupplier;
import unnamed.WeakIterator;
import unnamed.WeakReferenceSet;
import unnamed.WebSourceHandler;

public final class MainActivity extends BaseActivity {
    /**
     * Wildcard MIME pattern that matches every content type.
     */
    public static final String[] mimeTypes = {"*/*"};
    /**
     * Toast currently shown by showToast, kept so the next toast, onStop or onDestroy can cancel
     * it.
     */
    public Toast toast;
    /**
     * True between onStart and onStop; showToast drops messages while it is false.
     */
    public boolean activityStarted;
    /**
     * Created in onCreate and handed to the web source handler and the controller; onStart and
     * onStop read its UI state to see whether the web QR settings pane is open.
     */
    public ChannelRepository stateHolder;
    /**
     * Controller that receives key, touch, configuration and lifecycle events. Most handlers skip
     * it while it is null, but showLocalSourceWebQr throws instead.
     */
    public LivePlaybackController activeController;
    /**
     * Same instance as activeController; onCreate reads it to bind the touch gesture callbacks.
     */
    public LivePlaybackController nativeController;
    /**
     * Local web server for adding sources. onDestroy stops it and sets it to null, after which
     * showLocalSourceWebQr reports it as unavailable.
     */
    public StreamSourceManager localSourceWebServer;
    /**
     * Created only on handheld devices, so on TV dispatchTouchEvent passes every touch straight to
     * the platform.
     */
    public GestureHandler touchGestureHandler;
    /**
     * Set in onCreate when the device is not detected as a TV; it gates landscape orientation and
     * immersive mode.
     */
    public boolean isHandheld;
    public boolean pendingImmersiveReset;
    /**
     * Back or escape key code whose down the fallback back handling took, so the matching up is
     * also consumed and then cleared.
     */
    public Integer activeDeviceKeyCode;
    /**
     * Consent dialog from showDiagnosticsConsentDialog; kept so a second call while it shows does
     * nothing and dismissDialogs can close it.
     */
    public AppDialog diagnosticsConsentDialog;
    public AppDialog secondaryDialog;
    /**
     * Set under importGuardLock in onDestroy, in the same step that cancels the import caches and
     * capability jobs.
     */
    public boolean importsClosed;
    /**
     * Holds the time of the last back press that raised the exit prompt, or null; handled back
     * presses and consumed key downs reset it.
     */
    public BackPressState backState = new BackPressState(null);
    /**
     * Coroutine jobs keyed by source id; cancelCapabilityScan removes and cancels one entry, and
     * onDestroy cancels all of them.
     */
    public final LinkedHashMap refreshJobs = new LinkedHashMap<>();
    /**
     * Guards importsClosed and both coalescer maps; every access to them in this class takes this
     * lock.
     */
    public final Object importGuardLock = new Object();
    /**
     * Capability refresh jobs keyed by source id, cancelled per source or all together on destroy.
     */
    public final LinkedHashMap capabilityRefreshCoalescer = new LinkedHashMap<>();
    /**
     * Cancel handles for import preview caches, keyed by source id.
     */
    public final LinkedHashMap importCacheCoalescer = new LinkedHashMap<>();
    /**
     * Launcher registered in the constructor; its results go to the SwitchDelegate built there.
     */
    public final ActivityLauncher localSourcePlaylistLauncher;

    public MainActivity() {
        // Registers the result launcher; this has to happen before the activity is started.
        ResultContract contract = new ResultContract(0);
        // Callback that receives the launch result once the registry delivers it.
        SwitchDelegate resultCallback = new SwitchDelegate(22, this);
        ResultRegistry registry = this.activityResultRegistry;
        // Each registration takes a fresh number from the shared counter, so keys from different
        // instances do not collide.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        HashMap containers = registry.lifecycleContainers;
        LifecycleTracker lifecycle = this.lifecycleRegistry;
        // Comparison by state order: STARTED and every later state make registration throw.
        if (lifecycle.currentState.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("LifecycleOwner " + this
                    + " is attempting to register while current state is " + lifecycle.currentState
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        registry.registerKey(key);
        // An existing binding for the key is reused, so several observers can share one lifecycle
        // entry; the binding is put back into the map either way.
        ResultLifecycleBinding binding = (ResultLifecycleBinding) containers.get(key);
        if (binding == null) {
            binding = new ResultLifecycleBinding(lifecycle);
        }
        // The observer is added both to the lifecycle and to the binding's own list.
        ResultObserver observer = new ResultObserver(registry, key, resultCallback, contract);
        binding.lifecycle.addObserver(observer);
        binding.observers.add(observer);
        containers.put(key, binding);
        localSourcePlaylistLauncher = new ActivityLauncher(registry, key, contract);
    }

    /**
     * Suspends the caller while a playlist-source coroutine for the URI runs on the IO pool
     * through withContext; the return value follows the usual convention for suspend functions
     * called from Java.
     */
    public static final Object handleUri(MainActivity mainActivity, Uri uri, CoroutineTask continuation) {
        DispatcherHandle dispatcher = DispatcherProvider.dispatcher;
        return CoroutineBuildersKt.withContext(ThreadPools.io, new PlaylistSourceCoroutine(mainActivity, uri, null, 10),
                continuation);
    }

    /**
     * Gives the controller's key pipeline the first pass at every event and returns true once it
     * consumes one; otherwise back and escape fall to handleBackPress and other keys go to the
     * platform. Down events (action 0) run long-press arming, number entry and controller
     * dispatch. Up events (action 1) finish long-press or tap detection and swallow ups whose
     * downs were consumed.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        LivePlaybackController controller = activeController;
        if (controller != null) {
            StreamSourceManager numberInput = controller.numberInput;
            LongPressHandler longPressHandler = controller.longPressHandler;
            NativeScreenView screenView = controller.screen;
            int action = event.getAction();
            boolean consumed = false;
            // Downs are always resolved as single presses; only tap detection on key up produces
            // DOUBLE.
            PressType pressType = PressType.SINGLE;
            handled: {
                if (action != 0) {
                    if (action == 1) {
                        // wasPressed is true only when this up has the same key code as the down
                        // that was consumed.
                        Integer pendingKeyCode = controller.pendingKeyCode;
                        int keyCode = event.getKeyCode();
                        boolean wasPressed;
                        if (pendingKeyCode == null || pendingKeyCode.intValue() != keyCode) {
                            wasPressed = false;
                        } else {
                            wasPressed = true;
                        }
                        // The remembered down is cleared on every up, matching or not, so a stray
                        // later up cannot match it.
                        if (controller.pendingKeyCode != null) {
                            controller.pendingKeyCode = null;
                        }
                        boolean pressHandled;
                        if (wasPressed) {
                            View view = longPressHandler.view;
                            RemoteKey heldKey = longPressHandler.pendingKey;
                            // The released key must be the one the long-press handler armed; any
                            // other key skips press handling.
                            RemoteKey releasedKey = ArrayListFactory.toRemoteKey(event.getKeyCode());
                            if (releasedKey == null || releasedKey != heldKey) {
                                releasedKey = null;
                            }
                            if (releasedKey != null) {
                                // Disarming removes the long-press and repeat runnables from the
                                // view, so neither fires after release.
                                longPressHandler.pendingKey = null;
                                ListItem longPressRunnable = longPressHandler.longPressRunnable;
                                if (longPressRunnable != null) {
                                    view.removeCallbacks(longPressRunnable);
                                }
                                longPressHandler.longPressRunnable = null;
                                Runnable repeatRunnable = longPressHandler.repeatRunnable;
                                if (repeatRunnable != null) {
                                    view.removeCallbacks(repeatRunnable);
                                }
                                longPressHandler.repeatRunnable = null;
                                CacheFiles pressState = longPressHandler.pressState;
                                boolean longPressFired;
                                // longPressFired is true when the long-press timer already fired
                                // for this key; the held state is cleared only when the held key
                                // matches the released one.
                                if ((RemoteKey) pressState.heldKey != releasedKey) {
                                    longPressFired = false;
                                } else {
                                    longPressFired = (RemoteKey) pressState.longPressedKey == releasedKey;
                                    pressState.heldKey = null;
                                    pressState.longPressedKey = null;
                                }
                                tapDetection: {
                                    // A release after a long press produces no tap at all.
                                    if (!longPressFired) {
                                        UiActionCallback callback = longPressHandler.callback;
                                        PendingPlaybackPress lastPress = longPressHandler.lastPress;
                                        if (lastPress != null) {
                                            RemoteKey lastKey = lastPress.key;
                                            long elapsed = event.getEventTime() - lastPress.time;
                                            // Double tap: the same key released again within 300
                                            // ms of the previous release, with a non-negative gap.
                                            // Example: a previous release at 1000 ms and this one
                                            // at 1250 ms give 250, so DOUBLE is sent; at 1400 ms
                                            // the gap is 400 and the earlier press is flushed as a
                                            // single below.
                                            if (lastKey == releasedKey && 0L <= elapsed && elapsed <= 300L) {
                                                longPressHandler.cancelPendingTap();
                                                callback.accept(longPressHandler.createEvent(releasedKey, PressType.DOUBLE));
                                                break tapDetection;
                                            }
                                        }
                                        // Any other pending press, whether for a different key or
                                        // older than 300 ms, is flushed now as a single press
                                        // before the new one is recorded.
                                        if (lastPress != null) {
                                            PendingPlaybackPress previousPress = longPressHandler.lastPress;
                                            if (previousPress != null) {
                                                longPressHandler.cancelPendingTap();
                                                callback.accept(longPressHandler.createEvent(previousPress.key, pressType));
                                            }
                                        }
                                        // The new release becomes the pending press; if no
                                        // matching release arrives first, the runnable posted for
                                        // 300 ms later runs.
                                        long eventTime = event.getEventTime();
                                        SingleTapRunnable singleTap = new SingleTapRunnable(0, longPressHandler);
                                        longPressHandler.lastPress = new PendingPlaybackPress(releasedKey, eventTime);
                                        longPressHandler.singleTapRunnable = singleTap;
                                        view.postDelayed(singleTap, 300L);
                                    }
                                }
                                pressHandled = true;
                            } else {
                                pressHandled = false;
                            }
                        } else {
                            pressHandled = false;
                        }
                        int releasedKeyCode = event.getKeyCode();
                        boolean textInputActive;
                        // Text input counts as active while the settings view has an edit target
                        // or the visible menu shows the search input panel.
                        if (screenView.getSettingsView().editTarget == null) {
                            FocusRequest menuState = controller.menuModel;
                            if (!menuState.visible || menuState.mode != PanelMode.SEARCH_INPUT) {
                                textInputActive = false;
                            } else {
                                textInputActive = true;
                            }
                        } else {
                            textInputActive = true;
                        }
                        navigationKey: {
                            // Keys checked here are media keys, back (4), escape (111), enter
                            // (66), numpad enter (160), channel up and down (166, 167) and the
                            // D-pad arrows and center (19 to 23); any other key skips ahead to the
                            // pressHandled check.
                            if (!ArrayListFactory.isMediaKey(releasedKeyCode) && releasedKeyCode != 4
                                    && releasedKeyCode != 66 && releasedKeyCode != 111 && releasedKeyCode != 160
                                    && releasedKeyCode != 166 && releasedKeyCode != 167) {
                                switch (releasedKeyCode) {
                                    case 19:
                                    case 20:
                                    case 21:
                                    case 22:
                                    case 23:
                                        break;
                                    default:
                                        break navigationKey;
                                }
                            }
                            // For those keys the up is swallowed when its down was consumed or
                            // text input is showing, so it never reaches the focused view.
                            if (wasPressed || textInputActive) {
                                consumed = true;
                                break handled;
                            }
                        }
                        // Otherwise the up counts as consumed only when press handling ran for it.
                        if (pressHandled) {
                            consumed = true;
                        }
                    }
                } else {
                    // Down path: the current UI state decides where the key goes.
                    LiveTvUiState uiState = controller.host.getUiState();
                    RemoteKey key = ArrayListFactory.toRemoteKey(event.getKeyCode());
                    dispatch: {
                        if (key != null) {
                            // Further downs for the key the long-press handler already holds, such
                            // as auto-repeats, are swallowed, so holding a key arms the timer only
                            // once.
                            if ((RemoteKey) longPressHandler.pressState.heldKey == key) {
                                consumed = true;
                                break dispatch;
                            }
                        }
                        // The destination follows the settings, playback overlay and menu
                        // visibility flags.
                        PlaybackDestination route = PlaylistUtils.resolveDestination(uiState.isSettingsOpen, uiState.playbackOverlayState.visible,
                                controller.menuModel.visible);
                        if (route == PlaybackDestination.PLAYBACK) {
                            int keyCode = event.getKeyCode();
                            // During playback, back or escape always clears number entry and
                            // long-press state. If digits were pending, the press only cancels
                            // them; otherwise the controller decides.
                            if (keyCode == 4 || keyCode == 111) {
                                boolean noDigits = StringsKt.isBlank((String) numberInput.clock);
                                longPressHandler.reset();
                                numberInput.reset();
                                if (noDigits) {
                                    consumed = controller.handleKey(event.getKeyCode());
                                    break dispatch;
                                }
                                consumed = true;
                                break dispatch;
                            }
                            // Digit keys from the main row and the numeric keypad.
                            Integer digit;
                            switch (event.getKeyCode()) {
                                case 7:
                                case 144:
                                    digit = 0;
                                    break;
                                case 8:
                                case 145:
                                    digit = 1;
                                    break;
                                case 9:
                                case 146:
                                    digit = 2;
                                    break;
                                case 10:
                                case 147:
                                    digit = 3;
                                    break;
                                case 11:
                                case 148:
                                    digit = 4;
                                    break;
                                case 12:
                                case 149:
                                    digit = 5;
                                    break;
                                case 13:
                                case 150:
                                    digit = 6;
                                    break;
                                case 14:
                                case 151:
                                    digit = 7;
                                    break;
                                case 15:
                                case 152:
                                    digit = 8;
                                    break;
                                case 16:
                                case 153:
                                    digit = 9;
                                    break;
                                default:
                                    digit = null;
                                    break;
                            }
                            // Number entry appends the digit and checks the result against the
                            // channel count. Example with 120 channels: 1 and 12 wait for more
                            // because 10 and 120 still fit; 120 commits index 119; 13 commits at
                            // once as index 12 because 130 exceeds 120; 121 is out of range and
                            // clears the entry. A leading 0 with nothing typed clears the entry,
                            // and so does any digit when there are no channels.
                            if (digit != null) {
                                int digitValue = digit.intValue();
                                // A digit cancels any pending single tap, so it is not flushed
                                // afterwards.
                                longPressHandler.cancelPendingTap();
                                String digits = (String) numberInput.clock;
                                View view = (NativeScreenView) numberInput.primary;
                                int channelCount = ((Number) ((ValueSupplier) numberInput.secondary).invoke()).intValue();
                                NumberEntry entry;
                                if (channelCount <= 0) {
                                    entry = new NumberEntry("", "", null);
                                } else if (digits.length() == 0 && digitValue == 0) {
                                    entry = new NumberEntry("", "", null);
                                } else {
                                    String typed = digits + digitValue;
                                    int channelNumber = Integer.parseInt(typed);
                                    if (1 <= channelNumber && channelNumber <= channelCount) {
                                        int maxLength = String.valueOf(channelCount).length();
                                        // Keep waiting for more digits while a longer number is still possible.
                                        if (typed.length() < maxLength && Integer.parseInt(typed.concat("0")) <= channelCount) {
                                            entry = new NumberEntry(typed, typed, null);
                                        } else {
                                            // channelNumber is 1-based; the decremented value is
                                            // the zero-based index.
                                            entry = new NumberEntry("", typed, --channelNumber);
                                        }
                                    } else {
                                        entry = new NumberEntry("", "", null);
                                    }
                                }
                                // The pending digits are stored first, then the commit runnable
                                // from the previous digit is removed, so only the latest entry's
                                // timer can run.
                                numberInput.clock = entry.pendingDigits;
                                Runnable pendingCommit = (Runnable) numberInput.pending;
                                if (pendingCommit != null) {
                                    view.removeCallbacks(pendingCommit);
                                }
                                numberInput.pending = null;
                                // The display callback receives the text to show, which is empty
                                // when the entry was cleared.
                                UiActionCallback displayCallback = (UiActionCallback) numberInput.tertiary;
                                String displayText = entry.displayText;
                                displayCallback.accept(displayText);
                                Number channelIndex = entry.channelIndex;
                                // A complete number passes its index to the callback held in
                                // server at once.
                                if (channelIndex != null) {
                                    int index = channelIndex.intValue();
                                    ((UiActionCallback) numberInput.server).accept(index);
                                    // While display text is non-empty, a runnable on numberInput
                                    // is posted for 1200 ms later; each new digit replaces it.
                                    if (displayText.length() > 0) {
                                        SingleTapRunnable commit = new SingleTapRunnable(1, numberInput);
                                        numberInput.pending = commit;
                                        view.postDelayed(commit, 1200L);
                                    }
                                } else if (displayText.length() > 0) {
                                    SingleTapRunnable commit = new SingleTapRunnable(1, numberInput);
                                    numberInput.pending = commit;
                                    view.postDelayed(commit, 1200L);
                                }
                                consumed = true;
                                break dispatch;
                            }
                            // Keys the controller counts as playback keys for this UI state go
                            // straight to it.
                            if (LivePlaybackController.isPlaybackKey(event.getKeyCode(), uiState)) {
                                consumed = controller.handleKey(event.getKeyCode());
                                break dispatch;
                            }
                            // Other remote keys resolve to a player action from the keymap for a
                            // single press, taking into account whether a channel is selected.
                            RemoteKey pressedKey = ArrayListFactory.toRemoteKey(event.getKeyCode());
                            if (pressedKey != null) {
                                KeyBindings keyBindings = uiState.playbackKeymapSettings;
                                boolean hasChannel = uiState.selectedChannel != null;
                                PlaybackTimelineState timeline = uiState.playbackTimelineState;
                                RemoteAction playerAction = ArrayListFactory.resolveAction(keyBindings, pressedKey, pressType,
                                        hasChannel);
                                // A seek action with no target on the current timeline leaves the
                                // down unconsumed, so it reaches the platform.
                                if (PlayerActions.seekOffset(playerAction) != null
                                        && PlayerActions.seekTarget(playerAction, timeline, true) == null) {
                                    break dispatch;
                                }
                                // Arms the long press: the timer is posted only when this key is
                                // not already held, and a different key replaces the held one and
                                // cancels its timer.
                                View view = longPressHandler.view;
                                longPressHandler.pendingKey = pressedKey;
                                CacheFiles pressState = longPressHandler.pressState;
                                if ((RemoteKey) pressState.heldKey != pressedKey) {
                                    pressState.heldKey = pressedKey;
                                    pressState.longPressedKey = null;
                                    ListItem longPressRunnable = longPressHandler.longPressRunnable;
                                    if (longPressRunnable != null) {
                                        view.removeCallbacks(longPressRunnable);
                                    }
                                    view.postDelayed(longPressHandler.longPressRunnable = new ListItem(longPressHandler, 1, pressedKey),
                                            longPressHandler.longPressDelay);
                                }
                                consumed = true;
                                break dispatch;
                            }
                        } else {
                            // Leaving playback drops any pending tap and any typed digits.
                            longPressHandler.cancelPendingTap();
                            numberInput.reset();
                        }
                        if (route == PlaybackDestination.MENU) {
                            PanelMode panelMode = controller.menuModel.mode;
                            ChannelPanelView menuOverlay = screenView.getMenuOverlay();
                            boolean listFocused = menuOverlay.groupList.hasFocus() || menuOverlay.channelList.hasFocus();
                            int keyCode1 = event.getKeyCode();
                            // While the group or channel list has focus, OK and enter keys are
                            // left unconsumed so the focused row takes them as a click; the
                            // controller moves the focus on the D-pad's arrows.
                            if (listFocused && (panelMode == PanelMode.GROUPS || panelMode == PanelMode.CHANNELS)) {
                                if (keyCode1 != 66 && keyCode1 != 160) {
                                    switch (keyCode1) {
                                        case 23:
                                            break;
                                        default:
                                            consumed = controller.handleKey(event.getKeyCode());
                                            break;
                                    }
                                }
                            } else {
                                consumed = controller.handleKey(event.getKeyCode());
                            }
                        } else {
                            // Destinations other than playback and the menu hand every key to the
                            // controller.
                            consumed = controller.handleKey(event.getKeyCode());
                        }
                    }
                    // The code of a consumed down is remembered so the up path swallows its up; an
                    // unconsumed down clears it.
                    Integer keyCode = event.getKeyCode();
                    controller.pendingKeyCode = !consumed ? null : keyCode;
                }
            }
            // A consumed down also resets the double-back state, so the exit prompt has to start
            // over.
            if (consumed) {
                if (event.getAction() == 0) {
                    backState = new BackPressState(null);
                    return true;
                }
                return true;
            }
        }
        int keyCode = event.getKeyCode();
        // Back and escape not consumed above: the first down remembers the key and calls
        // handleBackPress, while repeats are swallowed without acting.
        if (keyCode == 4 || keyCode == 111) {
            int action = event.getAction();
            if (action == 0) {
                if (event.getRepeatCount() == 0) {
                    activeDeviceKeyCode = event.getKeyCode();
                    handleBackPress();
                }
                return true;
            }
            if (action == 1) {
                Integer pressedKeyCode = activeDeviceKeyCode;
                int releasedKeyCode = event.getKeyCode();
                // The up is swallowed only for the key whose down was handled here; other ups
                // reach the platform.
                if (pressedKeyCode != null && pressedKeyCode.intValue() == releasedKeyCode) {
                    activeDeviceKeyCode = null;
                    return true;
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * On handheld devices the gesture handler gets the first look at each touch while a controller
     * exists.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (activeController != null) {
            GestureHandler handler = touchGestureHandler;
            if (handler != null) {
                int actionMasked = event.getActionMasked();
                boolean consumed = false;
                // On a new gesture (ACTION_DOWN) the handled flag is reset and bypassCheck is
                // asked once. Its answer holds for the rest of the gesture, so a bypassed gesture
                // goes wholly to the views.
                if (actionMasked == 0) {
                    handler.handled = false;
                    handler.bypassed = (Boolean) handler.bypassCheck.invoke(event);
                }
                if (!handler.bypassed) {
                    handler.detector.onTouchEvent(event);
                    // The detector's callbacks set handled; when they do, the event stops here.
                    consumed = handler.handled;
                }
                if (consumed) {
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Screen metrics are refreshed at once, while the ConfigChangeTask is posted to the screen
     * view and runs on a later pass of the main loop.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LivePlaybackController controller = activeController;
        if (controller != null) {
            controller.screenMetrics = controller.screenInfo.current();
            controller.screen.post(new ConfigChangeTask(controller, 0));
        }
    }

    /**
     * Reads preferences and applies locale, night mode and orientation before super.onCreate. It
     * then installs the crash handler, builds the repository, web server and controller, wires
     * touch gestures on handheld devices and shows the controller's screen.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Preference wrappers by kind: kind 2 supplies the locale, 1 the font size and 3 the
        // theme, while 4 goes to both the repository and the controller.
        AppPreferences appPreferences = new AppPreferences(this, 2);
        AppPreferences appPreferences2 = new AppPreferences(this, 1);
        AppPreferences appPreferences3 = new AppPreferences(this, 3);
        AppPreferences appPreferences4 = new AppPreferences(this, 4);
        BackInvokedCallbackHolder backCallbackHolder = new BackInvokedCallbackHolder(this);
        // The theme name is trimmed. Light and system pick their modes, and anything else,
        // including a missing value, gives DARK.
        String string = appPreferences3.prefs.getString("app_theme_mode", null);
        String themeName;
        if (string != null) {
            themeName = StringsKt.trim(string).toString();
        } else {
            themeName = null;
        }
        ThemeMode themeMode = ObjectsUtil.areEqual(themeName, "light") ? ThemeMode.LIGHT
                : ObjectsUtil.areEqual(themeName, "system") ? ThemeMode.SYSTEM : ThemeMode.DARK;
        AppCompatDelegate.applyLocales(LocaleListHelper.forLanguageTags(appPreferences.getAppLocale()));
        // Ordinals map to night-mode values: 0 gives 2, 1 gives 1 and 2 gives -1; any other
        // ordinal hits the no-branch assertion and onCreate returns.
        int ordinal = themeMode.ordinal();
        int nightMode;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.noWhenBranchMatched();
                    return;
                }
                nightMode = -1;
            } else {
                nightMode = 1;
            }
        } else {
            nightMode = 2;
        }
        if (nightMode != -1 && nightMode != 0 && nightMode != 1 && nightMode != 2) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (AppCompatDelegate.nightMode != nightMode) {
            AppCompatDelegate.nightMode = nightMode;
            Object lock;
            lock = AppCompatDelegate.delegatesLock;
            synchronized (lock) {
                WeakReferenceSet delegates = AppCompatDelegate.activeDelegates;
                WeakIterator iterator = new WeakIterator(delegates);
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((DelegateImpl) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
        // The device counts as a TV when the UI mode type is television (4) or the leanback or
        // television feature is present. The configuration's uiMode type bits are used when no
        // UiModeManager is available, and anything else is MOBILE.
        boolean hasTelevisionFeature = getPackageManager().hasSystemFeature("android.hardware.type.television");
        UiModeManager uiModeManager = getSystemService(UiModeManager.class);
        int modeType = uiModeManager != null ? uiModeManager.getCurrentModeType()
                : getResources().getConfiguration().uiMode & 0xf;
        boolean hasLeanbackFeature = getPackageManager().hasSystemFeature("android.software.leanback");
        DeviceType deviceType;
        if (modeType != 4 && !hasLeanbackFeature && !hasTelevisionFeature) {
            deviceType = DeviceType.MOBILE;
        } else {
            deviceType = DeviceType.TV;
        }
        DeviceType handheld = DeviceType.MOBILE;
        // Handheld devices request sensor landscape (6) before the activity is created.
        if (deviceType == handheld) {
            isHandheld = true;
            setRequestedOrientation(6);
        }
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 29) {
            setTranslucent(false);
        }
        // Immersive mode is applied right after creation and does nothing on TV.
        applyImmersiveMode();
        // The crash handler is registered once per process, chained to the handler before it.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is given the application context and private-mode (0) diagnostics
        // preferences, not the activity.
        if (!(previousHandler instanceof CrashReportHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(previousHandler,
                    new AppPreferences(getApplicationContext().getSharedPreferences("xptv_diagnostics", 0)), getApplicationContext(), null));
        }
        // HDR counts as supported when the display reports at least one HDR type.
        boolean hdrSupported = !DisplayHdrSupport.queryHdrSupport(this).supportedTypes.isEmpty();
        CacheFiles cacheFiles = new CacheFiles(this, new ActivityCallback(this, 0));
        ActivityCallback activityCallback = new ActivityCallback(this, 1);
        PlaybackStateRepository repository = new PlaybackStateRepository(this, activityCallback);
        List sources;
        if (StringsKt.isBlank("")) {
            sources = EmptyList.INSTANCE;
        } else {
            String sourceUrl = StringsKt.isBlank("") ? null : "";
            sources = ArrayListFactory.singletonList(new PlaylistSource("bootstrap-default-source", "Default Source", "",
                    sourceUrl, null, null, null, false, false, null, null, null, null, null, null, 32752));
        }
        CallbackHolder callbackHolder = new CallbackHolder(17);
        // Only small and large are recognized: the hash comparison just narrows the choice and
        // equals decides, so any other name, or none, gives MEDIUM.
        String fontSizeName = appPreferences2.prefs.getString("app_font_size", null);
        FontSize fontSize;
        if (fontSizeName != null) {
            int hashCode = fontSizeName.hashCode();
            if (hashCode != 102742843) {
                if (hashCode == 109548807 && fontSizeName.equals("small")) {
                    fontSize = FontSize.SMALL;
                } else {
                    fontSize = FontSize.MEDIUM;
                }
            } else if (fontSizeName.equals("large")) {
                fontSize = FontSize.LARGE;
            } else {
                fontSize = FontSize.MEDIUM;
            }
        } else {
            fontSize = FontSize.MEDIUM;
        }
        // Method references bound by name, into this activity and into the diagnostics and
        // telemetry sources. Through them the repository can cancel scans and preview caches and
        // register listeners.
        MainViewActions cancelCapabilityScanAction = new MainViewActions(1, this, MainActivity.class,
                "cancelCapabilityScan", "cancelCapabilityScan(Ljava/lang/String;)V", 0, 0, 10);
        MainViewActions cancelImportPreviewAction = new MainViewActions(1, this, MainActivity.class,
                "cancelImportPreviewCache", "cancelImportPreviewCache(Ljava/lang/String;)V", 0, 0, 11);
        DiagnosticsSource diagnosticsSource = DiagnosticsSource.INSTANCE;
        MainViewActions diagnosticsListener = new MainViewActions(1, diagnosticsSource, DiagnosticsSource.class,
                "addListener", "addListener(Lkotlin/jvm/functions/Function1;)Ljava/lang/AutoCloseable;", 0, 0, 18);
        TelemetrySource telemetrySource = TelemetrySource.INSTANCE;
        MainViewActions telemetryListener = new MainViewActions(1, telemetrySource, TelemetrySource.class,
                "addListener", "addListener(Lkotlin/jvm/functions/Function1;)Ljava/lang/AutoCloseable;", 0, 0, 19);
        ActivityScope scope = LifecycleScopes.of(this);
        Callback callback = new Callback(0, this);
        ChannelHandler channelHandler = new ChannelHandler(this);
        EmptyCallback emptyCallback = new EmptyCallback();
        // The repository takes the caches, saved playback state, sources, font, theme, HDR flag,
        // lifecycle scope and these callbacks. It must exist before the web handler and the
        // controller, which both take it.
        stateHolder = new ChannelRepository(cacheFiles, repository, sources, callbackHolder, appPreferences4, fontSize,
                themeMode, hdrSupported, scope, callback, cancelCapabilityScanAction, channelHandler,
                cancelImportPreviewAction, diagnosticsListener, telemetryListener, emptyCallback);
        Context applicationContext = getApplicationContext();
        ChannelRepository holder = stateHolder;
        if (holder == null) {
            ObjectsUtil.throwUninitialized("stateHolder");
            throw null;
        }
        WebSourceHandler webSourceHandler = new WebSourceHandler(holder);
        // The server is only built here; showLocalSourceWebQr starts it.
        localSourceWebServer = new StreamSourceManager(applicationContext, webSourceHandler);
        ChannelRepository holder2 = stateHolder;
        if (holder2 == null) {
            ObjectsUtil.throwUninitialized("stateHolder");
            throw null;
        }
        UpdateConfig updateConfig = new UpdateConfig();
        UpdateInstaller updateInstaller = new UpdateInstaller(this);
        ActivityScope controllerScope = LifecycleScopes.of(this);
        DefaultProvider defaultProvider = new DefaultProvider(24);
        PreferenceCallback themePreference = new PreferenceCallback(8, appPreferences3);
        PreferenceCallback fontPreference = new PreferenceCallback(9, appPreferences2);
        // Actions the controller uses to open the file picker and drive the web QR pane, each
        // bound to a method of this activity by name.
        StateActionTask openFilePicker = new StateActionTask(0, this, MainActivity.class, "openLocalPlaylistFilePicker",
                "openLocalPlaylistFilePicker()V", 0, 0, 4);
        StateActionTask openWebQr = new StateActionTask(0, this, MainActivity.class, "openLocalSourceWebQr",
                "openLocalSourceWebQr()V", 0, 0, 5);
        StateActionTask nextWebQrAddress = new StateActionTask(0, this, MainActivity.class,
                "selectNextLocalSourceWebQrAddress", "selectNextLocalSourceWebQrAddress()V", 0, 0, 6);
        StateActionTask closeWebQr = new StateActionTask(0, this, MainActivity.class, "closeLocalSourceWebQr",
                "closeLocalSourceWebQr()V", 0, 0, 7);
        BackgroundTask backgroundTask = new BackgroundTask(this, 1, backCallbackHolder);
        MainViewActions openLegalDocument = new MainViewActions(1, this, MainActivity.class, "openLegalDocument",
                "openLegalDocument(Lxyz/nb9/xptv/feature/live/LegalDocument;)V", 0, 0, 12);
        MainViewActions showRefreshToast = new MainViewActions(1, this, MainActivity.class, "showRefreshToast",
                "showRefreshToast(Ljava/lang/String;)V", 0, 0, 13);
        MainViewActions requestConsentForFeedback = new MainViewActions(1, this, MainActivity.class,
                "requestDiagnosticsConsentForPlaybackFeedback",
                "requestDiagnosticsConsentForPlaybackFeedback(Lxyz/nb9/xptv/telemetry/PlaybackErrorTelemetryPayload;)V",
                0, 0, 14);
        MainViewActions requestManualFeedback = new MainViewActions(1, this, MainActivity.class,
                "requestManualPlaybackFeedback",
                "requestManualPlaybackFeedback(Lxyz/nb9/xptv/telemetry/PlaybackFeedbackSnapshot;)V", 0, 0, 15);
        StateActionTask requestConsentFromSettings = new StateActionTask(0, this, MainActivity.class,
                "requestDiagnosticsConsentFromSettings", "requestDiagnosticsConsentFromSettings()V", 0, 0, 8);
        // A single controller fills both fields; it receives the repository, the preference
        // wrappers, the update helpers and the actions built above.
        activeController = nativeController = new LivePlaybackController(this, holder2, appPreferences, appPreferences4,
                updateConfig, updateInstaller, controllerScope, defaultProvider, themePreference, fontPreference,
                openFilePicker, openWebQr, nextWebQrAddress, closeWebQr, backgroundTask, openLegalDocument,
                showRefreshToast, requestConsentForFeedback, requestManualFeedback, requestConsentFromSettings);
        // Touch gestures are wired only on handheld devices: bypassCheck asks the screen view
        // whether to let a touch through, and dispatchGesture forwards recognized gestures to the
        // controller.
        if (deviceType == handheld) {
            SwitchTask gestureAction = new SwitchTask(7, this);
            LivePlaybackController controller = nativeController;
            if (controller == null) {
                ObjectsUtil.throwUninitialized("nativeController");
                throw null;
            }
            NativeScreenView screenView = controller.screen;
            MainViewActions bypassCheck = new MainViewActions(1, screenView, NativeScreenView.class,
                    "shouldBypassGlobalTouchGesture", "shouldBypassGlobalTouchGesture(Landroid/view/MotionEvent;)Z", 0,
                    0, 16);
            LivePlaybackController controller2 = nativeController;
            if (controller2 == null) {
                ObjectsUtil.throwUninitialized("nativeController");
                throw null;
            }
            MainViewActions dispatchGesture = new MainViewActions(1, controller2, LivePlaybackController.class,
                    "dispatchTouchGesture", "dispatchTouchGesture(Lxyz/nb9/xptv/feature/live/NativeTouchGesture;)Z", 0,
                    0, 17);
            touchGestureHandler = new GestureHandler(this, gestureAction, bypassCheck, dispatchGesture);
        }
        // Back callback registered against this activity as its lifecycle owner.
        backDispatcher().addCallback(this, new ObserverHolder(this));
        LivePlaybackController controller = activeController;
        if (controller == null) {
            ObjectsUtil.throwUninitialized("activeController");
            throw null;
        }
        // The controller's screen view becomes the whole content view.
        setContentView(controller.screen);
        ConsentManager consentManager = ConsentManager.INSTANCE;
        // When no consent choice has been recorded yet, the consent dialog is shown with no
        // follow-up action.
        if (ConsentManager.currentState() == ConsentState.UNKNOWN) {
            showDiagnosticsConsentDialog(null);
        }
        // A startup coroutine is launched in the activity's lifecycle scope.
        CoroutineBuildersKt.launch(LifecycleScopes.of(this), null, new CoroutineTask(this, null, 11), 3);
    }

    /**
     * Releases the controller, then cancels and clears every per-source job and cache before
     * stopping the web server and cancelling the toast.
     */
    @Override
    public final void onDestroy() {
        LivePlaybackController controller = activeController;
        if (controller != null) {
            controller.release();
        }
        Iterator iterator = refreshJobs.values().iterator();
        while (iterator.hasNext()) {
            ((CoroutineJob) iterator.next()).cancel(null);
        }
        refreshJobs.clear();
        // importsClosed is set in the same locked section that empties the coalescers, so code
        // that checks it under this lock sees both changes together.
        synchronized (importGuardLock) {
            importsClosed = true;
            Iterator iterator1 = importCacheCoalescer.values().iterator();
            while (iterator1.hasNext()) {
                ((CancelHandle) iterator1.next()).cancel();
            }
            importCacheCoalescer.clear();
            Iterator iterator2 = capabilityRefreshCoalescer.values().iterator();
            while (iterator2.hasNext()) {
                ((CoroutineJob) iterator2.next()).cancel(null);
            }
            capabilityRefreshCoalescer.clear();
        }
        StreamSourceManager streamSourceManager = localSourceWebServer;
        if (streamSourceManager != null) {
            streamSourceManager.stopServer();
        }
        // With the field nulled, later web QR calls find no server.
        localSourceWebServer = null;
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        super.onDestroy();
    }

    /**
     * Marks the activity started, resumes the controller and playback, may trigger an update
     * check, and restarts the web server when its pane is open.
     */
    @Override
    public final void onStart() {
        super.onStart();
        activityStarted = true;
        LivePlaybackController controller = activeController;
        if (controller != null) {
            ResumeTracker tracker = controller.resumeTracker;
            LifecycleEvent lifecycleEvent = LifecycleEvent.ON_START;
            // With playback active, a release recorded by onStop yields RESUME_AFTER_BACKGROUND;
            // otherwise the action stays NONE. The flag is cleared before dispatch either way.
            boolean playbackActive = (Boolean) tracker.isPlaybackActive.invoke();
            boolean releasedForBackground = tracker.releasedForBackground;
            ResumeAction resumeAction = ResumeAction.NONE;
            if (playbackActive) {
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    resumeAction = ResumeAction.RELEASE_FOR_BACKGROUND;
                } else if (releasedForBackground) {
                    resumeAction = ResumeAction.RESUME_AFTER_BACKGROUND;
                }
            }
            tracker.releasedForBackground = false;
            // Dispatch by ordinal: 0 calls onForeground, 2 calls onResumeAfterBackground and 1
            // does nothing.
            int ordinal = resumeAction.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Assertions.noWhenBranchMatched();
                        return;
                    }
                    tracker.onResumeAfterBackground.invoke();
                }
            } else {
                tracker.onForeground.invoke();
            }
            controller.started = true;
            // The controller is marked started before playback is updated from the current UI
            // state and refreshed.
            controller.updatePlayback(controller.host.getUiState());
            controller.refresh();
            UpdateScheduler scheduler = controller.updateScheduler;
            // The stored time of the last check defaults to 0 when none is saved. A check runs
            // when the gap is negative or has reached the interval: with an interval of 1000 and a
            // last check at 5000, now at 5600 gives 600 and skips, while now at 4000 gives -1000
            // and checks.
            long now = ((Number) scheduler.clock.invoke()).longValue();
            long lastCheck = scheduler.preferences.prefs.getLong("last_check_at_millis", 0L);
            long checkInterval = scheduler.checkInterval;
            long sinceLastCheck = now - lastCheck;
            if (0L > sinceLastCheck || sinceLastCheck >= checkInterval) {
                scheduler.checkForUpdates(false);
            }
        }
        ChannelRepository holder = stateHolder;
        // When the web QR pane was open during the stop, its server is started again.
        if (holder != null && holder.getUiState().settingsPane == SettingKey.SOURCE_WEB_QR) {
            showLocalSourceWebQr();
        }
    }

    /**
     * Marks the activity stopped and cancels the toast, tears down the controller's playback and
     * pending UI work, and stops the web server when its pane is open.
     */
    @Override
    public final void onStop() {
        activityStarted = false;
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        this.toast = null;
        LivePlaybackController controller = activeController;
        if (controller != null) {
            NativeScreenView screenView = controller.screen;
            // Autoplay and the pending request are dropped, and the hide and refresh runnables are
            // removed so neither fires while stopped.
            controller.started = false;
            controller.autoplayPending = false;
            controller.pendingRequest = null;
            screenView.removeCallbacks(controller.hideRunnable);
            screenView.removeCallbacks(controller.refreshRunnable);
            controller.longPressHandler.reset();
            controller.numberInput.reset();
            ChannelRepository holder = controller.host;
            boolean releaseForBackground = true;
            // The selection is cleared and the player is detached from the player layer; the
            // menu's preview panel is released as well.
            holder.updateSelection(null, true);
            LivePlaybackController.detachPlayer(holder, screenView.getPlayerLayer());
            screenView.getMenuOverlay().previewPanel.release();
            ResumeTracker tracker = controller.resumeTracker;
            // releaseForBackground ends up equal to whether playback was active; onStart reads it
            // back to choose the resume action.
            boolean playbackActive = (Boolean) tracker.isPlaybackActive.invoke();
            ResumeAction release = ResumeAction.RELEASE_FOR_BACKGROUND;
            if ((!playbackActive ? ResumeAction.NONE : release) != release) {
                releaseForBackground = false;
            }
            tracker.releasedForBackground = releaseForBackground;
            if (releaseForBackground) {
                tracker.onReleaseForBackground.invoke();
            }
            // Keep-awake stays off while the activity is stopped.
            controller.keepAwake.setEnabled(false);
        }
        ChannelRepository holder = stateHolder;
        // Mirrors onStart: the server runs only while started with the pane open.
        if (holder != null && holder.getUiState().settingsPane == SettingKey.SOURCE_WEB_QR) {
            stopLocalSourceWebQr();
        }
        super.onStop();
    }

    /**
     * Each time the window regains focus, immersive mode is applied again.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            applyImmersiveMode();
            if (pendingImmersiveReset) {
                pendingImmersiveReset = true;
                MediaUtils.setFullscreenMode(getWindow(), false);
                Window window = getWindow();
                View decorView = getWindow().getDecorView();
                DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
                int sdkInt = Build.VERSION.SDK_INT;
                InsetsController insetsController;
                if (sdkInt >= 30) {
                    insetsController = new InsetsApi30Controller(window, decorViewHelper);
                } else if (sdkInt >= 26) {
                    insetsController = new InsetsApi26Controller(window, decorViewHelper);
                } else {
                    insetsController = new InsetsBaseController(window, decorViewHelper);
                }
                insetsController.setBarsBehavior(2);
                insetsController.hideBars();
            }
        }
    }

    /**
     * Handheld only: the window is first set up through MediaUtils, then an insets controller
     * matching the SDK level (30 and up, 26 to 29, or older) gets bar behavior 2 and hides the
     * bars.
     */
    public final void applyImmersiveMode() {
        if (!isHandheld) {
            return;
        }
        MediaUtils.setFullscreenMode(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorViewHelper decorViewHelper = new DecorViewHelper(decorView);
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsController insetsController;
        if (sdkInt >= 30) {
            insetsController = new InsetsApi30Controller(window, decorViewHelper);
        } else if (sdkInt >= 26) {
            insetsController = new InsetsApi26Controller(window, decorViewHelper);
        } else {
            insetsController = new InsetsBaseController(window, decorViewHelper);
        }
        insetsController.setBarsBehavior(2);
        insetsController.hideBars();
    }

    /**
     * Cancels all work for one source: its refresh job, then its import preview cache and
     * capability job, then the background work named for the source. That last cancellation runs
     * on the job queue's executor and is queued even when no local job exists. Example: source id
     * abc gives the work name xptv-channel-capability-scan-abc.
     */
    public final void cancelCapabilityScan(String sourceId) {
        CoroutineJob job = (CoroutineJob) refreshJobs.remove(sourceId);
        if (job != null) {
            job.cancel(null);
        }
        cancelImportPreviewCache(sourceId);
        JobQueue jobQueue = JobQueue.getInstance(getApplicationContext());
        String workName = "xptv-channel-capability-scan-".concat(sourceId);
        CancelJobTask cancelTask = new CancelJobTask(jobQueue, workName, true);
        jobQueue.taskExecutor.execute(cancelTask);
    }

    /**
     * Removes and cancels the import cache handle and the capability job for the source under
     * importGuardLock; an unknown id does nothing.
     */
    public final void cancelImportPreviewCache(String sourceId) {
        synchronized (importGuardLock) {
            CancelHandle cancelHandle = (CancelHandle) importCacheCoalescer.remove(sourceId);
            if (cancelHandle != null) {
                cancelHandle.cancel();
            }
            CoroutineJob job = (CoroutineJob) capabilityRefreshCoalescer.remove(sourceId);
            if (job != null) {
                job.cancel(null);
            }
        }
    }

    /**
     * Offers back to the controller first, then applies the press-twice-to-exit rule.
     */
    public final void handleBackPress() {
        LivePlaybackController controller = activeController;
        if (controller != null) {
            StreamSourceManager numberInput = controller.numberInput;
            LongPressHandler longPressHandler = controller.longPressHandler;
            LiveTvUiState uiState = controller.host.getUiState();
            boolean handled;
            // Outside playback the controller decides once key state is cleared. In playback,
            // pending digits absorb the press and only an empty entry reaches the controller.
            if (PlaylistUtils.resolveDestination(uiState.isSettingsOpen, uiState.playbackOverlayState.visible,
                    controller.menuModel.visible) != PlaybackDestination.PLAYBACK) {
                longPressHandler.reset();
                numberInput.reset();
                handled = controller.handleKey(4);
            } else {
                boolean noDigits = StringsKt.isBlank((String) numberInput.clock);
                longPressHandler.reset();
                numberInput.reset();
                handled = !noDigits ? true : controller.handleKey(4);
            }
            // A handled press resets the exit timer.
            if (handled) {
                backState = new BackPressState(null);
                return;
            }
        }
        BackPressState state = backState;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Long lastPressTime = state.lastPressTime;
        BackPressResult result;
        // A second back press within two seconds exits.
        if (lastPressTime != null && elapsedRealtime - lastPressTime <= 2000L) {
            // Example: an unhandled press at 10000 ms stores 10000 and shows the prompt. A press
            // at 11500 ms is 1500 ms later and exits; one at 12500 ms is 2500 ms later and starts
            // a new prompt stored as 12500.
            result = new BackPressResult(new BackPressState(null), false, true);
        } else {
            result = new BackPressResult(new BackPressState(elapsedRealtime), true, false);
        }
        backState = result.nextState;
        // Exit takes precedence over the prompt, and the prompt toast appears only while started
        // because showToast checks that.
        if (result.exit) {
            finish();
            return;
        }
        if (result.showPrompt) {
            String string = getString(R.string.exit_double_back_prompt);
            showToast(string);
        }
    }

    /**
     * Starts the web server and passes the resulting status to the controller. Without a server, a
     * status with a message and code 3 is shown instead; the method throws when no controller
     * exists yet.
     */
    public final void showLocalSourceWebQr() {
        StreamSourceManager streamSourceManager = localSourceWebServer;
        ServerStatus uiEvent = streamSourceManager != null ? streamSourceManager.startServer(false)
                : new ServerStatus("Local source web server is not available.", 3);
        LivePlaybackController controller = activeController;
        if (controller == null) {
            ObjectsUtil.throwUninitialized("activeController");
            throw null;
        }
        controller.showWebQrState(uiEvent);
    }

    /** Dismisses the consent and secondary dialogs; their dismiss listeners clear the fields. */
    public final void dismissDialogs() {
        // Null and hidden dialogs are skipped.
        for (Dialog dialog : new Dialog[]{diagnosticsConsentDialog, secondaryDialog}) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the consent dialog unless one is already visible. onAllowed, which may be null, goes
     * to the allow button's listener; the key and dismiss listeners are attached before showing,
     * and the field is set after show.
     */
    public final void showDiagnosticsConsentDialog(ActivityAction onAllowed) {
        Dialog dialog = diagnosticsConsentDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;
        params.title = params.context.getText(R.string.diagnostics_consent_title);
        params.message = params.context.getText(R.string.diagnostics_consent_message);
        DialogBuilder configured = builder
                .setPositiveButton(R.string.diagnostics_consent_allow, new DialogClickListener(this, 0, onAllowed))
                .setNegativeButton(R.string.diagnostics_consent_deny, new DialogCancelListener(2, this));
        DialogKeyListener dialogKeyListener = new DialogKeyListener(this, 0);
        configured.params.keyListener = dialogKeyListener;
        AppDialog consentDialog = configured.create();
        consentDialog.setOnDismissListener(new DismissListener(this, 0));
        consentDialog.show();
        diagnosticsConsentDialog = consentDialog;
    }

    /**
     * Does nothing while stopped; otherwise the previous toast is cancelled so only the newest
     * shows, with the short duration (0).
     */
    public final void showToast(String message) {
        if (!activityStarted) {
            return;
        }
        Toast toast = this.toast;
        if (toast != null) {
            toast.cancel();
        }
        Toast toastMakeText = Toast.makeText(this, message, 0);
        toastMakeText.show();
        this.toast = toastMakeText;
    }

    /**
     * Stops the server if one exists, then gives the controller a status with no message and code
     * 7, skipped when no controller exists.
     */
    public final void stopLocalSourceWebQr() {
        StreamSourceManager streamSourceManager = localSourceWebServer;
        if (streamSourceManager != null) {
            streamSourceManager.stopServer();
        }
        LivePlaybackController controller = activeController;
        if (controller != null) {
            controller.showWebQrState(new ServerStatus(null, 7));
        }
    }
}
