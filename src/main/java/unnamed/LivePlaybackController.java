package unnamed;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

import xyz.nb9.xptv.MainActivity;

/**
 * The live-TV screen's controller. It builds the screen view, keeps the channel menu's state
 * (menuModel), takes the keys and touch gestures MainActivity hands on, switches channels (up and
 * down, typed numbers, menu picks), opens and closes the menu, the playback overlay and the
 * settings, and renders the repository's ui state into the views whenever it changes.
 *
 * Key routing: settings first, then the open menu, then the overlay, then playback. In playback
 * the remote keys LEFT, RIGHT, CONFIRM and MENU arrive as press events (single, double, long)
 * from longPressHandler and run the action bound to them in the keymap; up/down and the channel
 * keys switch channels directly.
 */
public final class LivePlaybackController implements SettingsNavigator, NavigationHost {
    /** How long the playback overlay stays up without a key press. */
    public static final long OVERLAY_HIDE_DELAY_MS = 6000L;
    /** How long a key must be held to count as a long press. */
    public static final long LONG_PRESS_DELAY_MS = 600L;

    public final MainActivity activity;
    public final ChannelRepository host;
    public final AppPreferences preferences;
    public final AppPreferences updatePreferences;
    public final UpdateConfig updateConfig;
    public final UpdateInstaller updateInstaller;
    public final ActivityScope scope;
    public final DefaultProvider clock;
    public final PreferenceCallback themePreference;
    public final PreferenceCallback fontPreference;
    public final StateActionTask openFilePicker;
    public final StateActionTask openWebQr;
    public final StateActionTask nextWebQrAddress;
    public final StateActionTask closeWebQr;
    public final BackgroundTask backgroundTask;
    public final MainViewActions openLegalDocument;
    public final MainViewActions showRefreshToast;
    public final MainViewActions requestConsentForFeedback;
    public final MainViewActions requestManualFeedback;
    public final StateActionTask requestConsentFromSettings;

    public final NativeScreenView screen;
    public final ActionDispatcher dispatcher;
    public final LongPressHandler longPressHandler;
    /** The channel-number entry (StreamSourceManager in its number-input role). */
    public final StreamSourceManager numberInput;
    public final ResumeTracker resumeTracker;
    public final KeepScreenOn keepAwake;
    public final ScreenInfo screenInfo;
    public final UpdateScheduler updateScheduler;
    public final Runnable hideRunnable;
    public final Runnable refreshRunnable;
    public final AutoCloseable stateSubscription;

    public FocusRequest menuModel = new FocusRequest();
    public ScreenMetrics screenMetrics;
    /** The key code of the last consumed ACTION_DOWN, so its ACTION_UP is swallowed too. */
    public Integer pendingKeyCode;
    public boolean started;
    /** Set until the first channel has been started after the activity came up. */
    public boolean autoplayPending = true;
    /** A channel picked while the activity was stopped; it plays on the next start. */
    public PlaylistChannel pendingRequest;
    public String flavorName;
    public LiveTvUiState lastRendered;
    /** The stream of the channel last handed to the player layer. */
    public SourceKey handedKey;

    public LivePlaybackController(MainActivity activity, ChannelRepository host, AppPreferences preferences,
            AppPreferences updatePreferences, UpdateConfig updateConfig, UpdateInstaller updateInstaller,
            ActivityScope scope, DefaultProvider clock, PreferenceCallback themePreference,
            PreferenceCallback fontPreference, StateActionTask openFilePicker, StateActionTask openWebQr,
            StateActionTask nextWebQrAddress, StateActionTask closeWebQr, BackgroundTask backgroundTask,
            MainViewActions openLegalDocument, MainViewActions showRefreshToast,
            MainViewActions requestConsentForFeedback, MainViewActions requestManualFeedback,
            StateActionTask requestConsentFromSettings) {
        this.activity = activity;
        this.host = host;
        this.preferences = preferences;
        this.updatePreferences = updatePreferences;
        this.updateConfig = updateConfig;
        this.updateInstaller = updateInstaller;
        this.scope = scope;
        this.clock = clock;
        this.themePreference = themePreference;
        this.fontPreference = fontPreference;
        this.openFilePicker = openFilePicker;
        this.openWebQr = openWebQr;
        this.nextWebQrAddress = nextWebQrAddress;
        this.closeWebQr = closeWebQr;
        this.backgroundTask = backgroundTask;
        this.openLegalDocument = openLegalDocument;
        this.showRefreshToast = showRefreshToast;
        this.requestConsentForFeedback = requestConsentForFeedback;
        this.requestManualFeedback = requestManualFeedback;
        this.requestConsentFromSettings = requestConsentFromSettings;

        screen = new NativeScreenView(activity);
        screenInfo = new ScreenInfo(activity);
        screenMetrics = screenInfo.current();
        keepAwake = new KeepScreenOn(activity);
        hideRunnable = new ControllerRunnable(this, 0);
        refreshRunnable = new ControllerRunnable(this, 1);
        longPressHandler = new LongPressHandler(screen,
                new UiActionCallback(1, this, LivePlaybackController.class, "handleEvent",
                        "handleEvent(Lxyz/nb9/xptv/feature/live/NativePlaybackKeyEvent;)Z", 0, 0, 6),
                LONG_PRESS_DELAY_MS);
        numberInput = new StreamSourceManager(screen, new ChannelCount(this),
                new UiActionCallback(1, host, ChannelRepository.class, "setChannelNumberInputDigits",
                        "setChannelNumberInputDigits(Ljava/lang/String;)V", 0, 0, 4),
                new UiActionCallback(1, this, LivePlaybackController.class, "selectChannelByIndex",
                        "selectChannelByIndex(I)V", 0, 0, 5));
        resumeTracker = new ResumeTracker(new PlaybackActive(this), new PlaybackStep(this, 0),
                new PlaybackStep(this, 1), new PlaybackStep(this, 2));
        updateScheduler = new UpdateScheduler(updateConfig, updateInstaller, updatePreferences, clock, scope);

        UiControllers controllers = new UiControllers(requestConsentFromSettings, new ScreenStep(this, 0),
                new ScreenStep(this, 1), new ScreenStep(this, 2), new ScreenStep(this, 3), showRefreshToast,
                new ScreenStep(this, 4), backgroundTask::invoke, new ScreenStep(this, 5), new ScreenStep(this, 6),
                new ScreenStep(this, 7), new ScreenStep(this, 8), new ScreenStep(this, 9), openLegalDocument);
        dispatcher = new ActionDispatcher(activity, host, preferences, this, new DispatchScope(scope), this, controllers);

        bindViews();
        stateSubscription = host.addObserver(new PlayerCommandHandler(this, 4));
        onPlaybackStateChanged(host.getUiState());
    }

    /** Connects the views' callbacks to the controller. */
    private void bindViews() {
        ChannelPanelView menu = screen.getMenuOverlay();
        menu.setOnRailItemClicked(new MainViewActions(1, this, LivePlaybackController.class, "onRailTabSelected",
                "onRailTabSelected(Lxyz/nb9/xptv/feature/live/NativeMenuTab;)V", 0, 0, 25));
        menu.setOnGroupClicked(new MainViewActions(1, this, LivePlaybackController.class, "onGroupClicked",
                "onGroupClicked(Ljava/lang/String;)V", 0, 0, 27));
        menu.setOnGroupFocused(new MainViewActions(1, this, LivePlaybackController.class, "onGroupFocused",
                "onGroupFocused(Ljava/lang/String;)V", 0, 0, 28));
        menu.setOnChannelClicked(new MainViewActions(1, this, LivePlaybackController.class, "onChannelClicked",
                "onChannelClicked(Lxyz/nb9/xptv/data/playlist/PlaylistChannel;)V", 0, 0, 29));
        menu.setOnChannelFocused(new UiActionCallback(1, this, LivePlaybackController.class, "onChannelFocused",
                "onChannelFocused(Lxyz/nb9/xptv/data/playlist/PlaylistChannel;)V", 0, 0, 0));
        menu.setOnChannelPreviewRequested(new UiActionCallback(1, this, LivePlaybackController.class,
                "onChannelPreviewRequested", "onChannelPreviewRequested(Lxyz/nb9/xptv/data/playlist/PlaylistChannel;)V",
                0, 0, 1));
        menu.setOnSearchQueryChanged(new MainViewActions(1, this, LivePlaybackController.class, "onSearchQueryChanged",
                "onSearchQueryChanged(Ljava/lang/String;)V", 0, 0, 21));
        menu.setOnPreviewActionClicked(new UiActionCallback(1, this, LivePlaybackController.class, "onPanelAction",
                "onPanelAction(Lxyz/nb9/xptv/feature/live/NativePreviewAction;)V", 0, 0, 3));
        menu.setOnSourceClicked(new SourcePick(this));
        menu.setOnRailFocused(new Callback(0, (Runnable) this::onRailFocused));

        SettingsPane settings = screen.getSettingsView();
        settings.setOnActionRequested(new SettingsActionRouter(this));
        settings.setOnTextSubmitted((target, text) -> host.submitInput(target, text));

        PlaybackOverlayView overlay = screen.getPlaybackOverlay();
        overlay.setOnActionClicked(new MainViewActions(1, this, LivePlaybackController.class, "onOverlayAction",
                "onOverlayAction(Lxyz/nb9/xptv/feature/live/PlaybackOverlayAction;)V", 0, 0, 20));
        overlay.setOnAudioTrackSelected(new PlayerCommandHandler(this, 8));
        overlay.setOnSubtitleTrackSelected(new PlayerCommandHandler(this, 9));
        overlay.setOnAutomaticSubtitlesSelected(() -> new PlayerAction(this, 7).invoke());
        overlay.setOnSubtitlesDisabled(() -> new PlayerAction(this, 8).invoke());

        PlaybackLayout player = screen.getPlayerLayer();
        overlay.setPlaybackMediaInfoProvider(() -> new StateActionTask(0, new PlaybackInfoProvider(player, host.getUiState()),
                PlaybackInfoProvider.class, "buildMediaInfo", "buildMediaInfo()Lxyz/nb9/xptv/feature/live/PlaybackMediaInfo;",
                0, 0, 17).invoke());
        overlay.setOnVariantSelected(new PlayerCommandHandler(this, 7));
        overlay.lineAdapter.onProgrammeClicked = programme -> {
            playCatchup((GuideProgramme) programme);
            return UnitValue.INSTANCE;
        };
        player.setOnAddSourceRequested(new PlaybackStep(this, 1));
        player.setOnAudioTrackStateChanged(new PlayerCommandHandler(this, 0));
        // A track picked from the overlay is kept per line in the playback state (saved across starts).
        player.setOnAudioTrackSelectionChanged(new MainViewActions(1, host, ChannelRepository.class, "saveAudioTrackSelection",
                "saveAudioTrackSelection(Lunnamed/AudioTrackSelection;)V", 0, 0, 23));
        player.setOnSubtitleSelectionChanged(new MainViewActions(1, host, ChannelRepository.class, "saveSubtitleSelection",
                "saveSubtitleSelection(Lunnamed/PersistedLineSubtitleSelection;)V", 0, 0, 24));
        player.setOnSubtitleTrackStateChanged(new PlayerCommandHandler(this, 1));
        player.setOnPlaybackFeedbackRequested(requestManualFeedback);
    }

    // ---- keys ----

    /**
     * Keys the playback route takes at once, without long-press tracking: up/down and the channel
     * keys switch channels, back and the media keys act directly, and while the overlay shows every
     * D-pad key moves its focus.
     */
    public static boolean isPlaybackKey(int keyCode, LiveTvUiState uiState) {
        switch (keyCode) {
            case 19:
            case 20:
            case 166:
            case 167:
            case 4:
            case 111:
                return true;
            case 21:
            case 22:
            case 23:
            case 66:
            case 160:
                return uiState.playbackOverlayState.visible;
            default:
                return ArrayListFactory.isMediaKey(keyCode);
        }
    }

    /** The main key entry; true when the key was used. */
    public boolean handleKey(int keyCode) {
        LiveTvUiState state = host.getUiState();
        if (state.isSettingsOpen) {
            return handleSettingsKey(keyCode);
        }
        if (menuModel.visible) {
            return handleMenuKey(keyCode);
        }
        if (state.playbackOverlayState.visible) {
            return handleOverlayKey(keyCode, state);
        }
        return handlePlaybackKey(keyCode, state);
    }

    /** A key sent by a touch gesture: remote keys go through the keymap as single presses. */
    public boolean sendKey(Integer keyCode) {
        LiveTvUiState state = host.getUiState();
        RemoteKey key = ArrayListFactory.toRemoteKey(keyCode);
        if (key != null && !state.isSettingsOpen && !menuModel.visible && !isPlaybackKey(keyCode, state)) {
            return Boolean.TRUE.equals(handleEvent(new ControllerEvent(key, PressType.SINGLE)));
        }
        return handleKey(keyCode);
    }

    private boolean handleSettingsKey(int keyCode) {
        SettingsPane settings = screen.getSettingsView();
        if (settings.editTarget != null) {
            // While a text field is edited only back and enter are the controller's; every other
            // key goes on to the field.
            switch (keyCode) {
                case 4:
                case 111:
                    settings.hideInput();
                    return true;
                case 66:
                case 160: {
                    InputTarget target = settings.editTarget;
                    String text = settings.inputField.getText().toString();
                    settings.hideInput();
                    settings.onTextSubmitted.submit(target, text);
                    return true;
                }
                default:
                    return false;
            }
        }
        Action action = null;
        switch (keyCode) {
            case 4:
            case 111:
                if (settings.hideInput()) {
                    return true;
                }
                // Back goes through the dispatcher, whose route check stops the web page's server
                // when its SOURCE_WEB_QR page is left.
                action = NavigateBack.INSTANCE;
                break;
            case 19:
                action = settings.moveSelection(-1);
                break;
            case 20:
                action = settings.moveSelection(1);
                break;
            case 21:
                action = settings.moveFocus(-1);
                break;
            case 22:
                action = settings.moveFocus(1);
                break;
            case 23:
            case 66:
            case 160:
                settings.selectSection(settings.state.sectionIndex, null);
                return true;
            case 82: {
                // The menu key on a source row opens that source's menu (edit, reload, scan, delete...).
                int index = settings.state.sectionIndex;
                action = SettingsModels.sourceMenu(settings.state.pane == PaneMode.DETAIL && index < settings.sections.size()
                        ? (SettingsItem) settings.sections.get(index) : null);
                if (action == null) {
                    return false;
                }
                break;
            }
            default:
                return false;
        }
        if (action != null) {
            onSettingsAction(action);
        }
        return true;
    }

    /**
     * A settings row's action. The playback rows' choices and toggles are applied here, their
     * sub-pages opened, as are the Theme section's channel info and clock pages and choices; every
     * other action goes to ActionDispatcher.
     */
    public void onSettingsAction(Action action) {
        LiveTvUiState state = host.getUiState();
        if (action instanceof DecoderModeAction) {
            host.setDecoderMode(((DecoderModeAction) action).mode);
        } else if (action instanceof PreloadModeAction) {
            host.setChannelPreloadMode(((PreloadModeAction) action).mode);
        } else if (action instanceof RtspModeAction) {
            host.setRtspTransportMode(((RtspModeAction) action).mode);
        } else if (action == HdrAction.INSTANCE) {
            if (state.hdrPlaybackSupported) {
                host.setHdrPlaybackEnabled(!state.hdrPlaybackEnabled);
            }
        } else if (action == ReverseAction.INSTANCE) {
            host.setReverseUpDown(!state.playbackKeymapSettings.reverseUpDown);
        } else if (action == ToggleHandler.INSTANCE) {
            host.setPreloadUhdChannels(!state.preloadUhdChannels);
        } else if (action == DecoderAction.INSTANCE) {
            host.openSettingsPage(SettingKey.PLAYBACK_DECODER);
        } else if (action == RtspAction.INSTANCE) {
            host.openSettingsPage(SettingKey.PLAYBACK_RTSP_TRANSPORT);
        } else if (action == PreloadAction.INSTANCE) {
            host.openSettingsPage(SettingKey.CHANNEL_PRELOAD);
        } else if (action instanceof OpenSettingsPage) {
            host.openSettingsPage(((OpenSettingsPage) action).page);
        } else if (action instanceof SetOverlayOption) {
            Enum value = ((SetOverlayOption) action).value;
            if (value instanceof OverlayPosition) {
                host.setChannelInfoStyle((OverlayPosition) value);
            } else if (value instanceof ScreenCorner) {
                host.setClockPosition((ScreenCorner) value);
            } else {
                host.setClockTimeFormat((TimeFormat) value);
            }
        } else if (action == OpenStartupPage.INSTANCE) {
            host.openSection(SectionKind.STARTUP);
        } else if (action == OpenLanguagePage.INSTANCE) {
            host.openSection(SectionKind.LANGUAGE);
        } else if (action == OpenUpdatePage.INSTANCE) {
            host.openSection(SectionKind.APP_UPDATE);
        } else if (action == CheckForUpdates.INSTANCE) {
            updateScheduler.checkForUpdates(true);
        } else if (action == OpenHiddenChannelsPage.INSTANCE) {
            host.openSection(SectionKind.HIDDEN_CHANNELS);
        } else if (action instanceof OpenPlaybackKeymapKey) {
            host.openKeymapPage(SettingKey.KEY_CUSTOMIZATION_KEY, ((OpenPlaybackKeymapKey) action).key, null);
        } else if (action instanceof OpenPlaybackKeymapBinding) {
            KeyPress binding = ((OpenPlaybackKeymapBinding) action).binding;
            host.openKeymapPage(SettingKey.KEY_CUSTOMIZATION_ACTION, binding.key, binding);
        } else if (action instanceof ThemeModeAction) {
            ThemeMode mode = ((ThemeModeAction) action).mode;
            host.setAppThemeMode(mode);
            themePreference.invoke(mode);
        } else if (action instanceof ConfirmDeleteSource) {
            host.removeSource(((ConfirmDeleteSource) action).id);
            host.openSection(SectionKind.SOURCE_MANAGEMENT);
        } else if (action instanceof AddSource) {
            // A new source starts from an empty form of its kind, with no source selected, so saving
            // it adds a source instead of editing the one whose menu was used last.
            SourceKind type = ((AddSource) action).type;
            synchronized (host) {
                Object[] fields = ChannelRepository.fieldsOf(host.getUiState());
                fields[ChannelRepository.F_SOURCE_DRAFT] = new SourceDraft().withOptions(type, EpgType.XMLTV, true, true);
                fields[ChannelRepository.F_SETTINGS_SELECTED_SOURCE_ID] = null;
                host.setUiState(ChannelRepository.fromFields(fields));
            }
            host.openSettingsPage(SettingKey.SOURCE_FORM);
        } else {
            dispatcher.dispatch(action);
        }
    }

    /**
     * Menu columns from left to right: rail, groups, channels, preview actions. Left and back move
     * one column to the left (back on the rail closes the menu), right and enter one to the right;
     * up and down on the rail change the tab. On the preview card right and left pick its button and
     * enter runs it; down or enter in the search box go to the results. Within the group, channel,
     * result and source lists up and down move to the next row, and the focused row takes OK and
     * enter as a click (MainActivity leaves them to it).
     */
    private boolean handleMenuKey(int keyCode) {
        FocusRequest menu = menuModel;
        PanelMode mode = menu.mode;
        switch (keyCode) {
            case 4:
            case 111:
                if (mode == PanelMode.RAIL) {
                    closeMenu();
                } else {
                    menuModel = withMode(menu, previousColumn(menu));
                    render();
                }
                return true;
            case 82:
                closeMenu();
                return true;
            case 21:
                if (mode == PanelMode.PREVIEW_ACTIONS && menu.action == PanelAction.HIDE) {
                    menuModel = withAction(menu, PanelAction.FAVORITE);
                    render();
                } else if (mode != PanelMode.RAIL) {
                    menuModel = withMode(menu, previousColumn(menu));
                    render();
                }
                return true;
            case 22:
            case 23:
            case 66:
            case 160:
                if (mode == PanelMode.RAIL) {
                    if (menu.tab == PanelTab.SETTINGS) {
                        openSettings();
                        return true;
                    }
                    // The Sources column opens on the selected source's row.
                    menuModel = FocusRequest.copy(menu, false, firstColumnOf(menu.tab), null, null,
                            host.getUiState().selectedSourceId, null, null, null, null, null, null, null, 0xFED);
                    render();
                    return true;
                }
                if (mode == PanelMode.CHANNELS && keyCode == 22 && host.getUiState().showChannelPreviewWindow
                        && menu.focusId != null) {
                    menuModel = FocusRequest.copy(menu, false, PanelMode.PREVIEW_ACTIONS, null, null, null, null, null, null,
                            null, null, PanelAction.FAVORITE, null, 0xBFD);
                    render();
                    return true;
                }
                if (mode == PanelMode.PREVIEW_ACTIONS) {
                    // Right moves from the card's favourite button to its hide button; enter runs the one in focus.
                    if (keyCode != 22) {
                        onPanelAction(menu.action);
                    } else if (menu.action == PanelAction.FAVORITE) {
                        menuModel = withAction(menu, PanelAction.HIDE);
                        render();
                    }
                    return true;
                }
                if (mode == PanelMode.GROUPS && keyCode == 22) {
                    // Right from the groups focuses the channel the model already selected in the group.
                    menuModel = withMode(menu, PanelMode.CHANNELS);
                    render();
                    return true;
                }
                return keyCode != 22 && toSearchResults(menu);
            case 19:
            case 20:
                if (mode == PanelMode.RAIL) {
                    List tabs = PlaylistUtils.defaultTabs();
                    int index = tabs.indexOf(menu.tab) + (keyCode == 19 ? -1 : 1);
                    if (index >= 0 && index < tabs.size()) {
                        menuModel = FocusRequest.copy(menu, false, null, (PanelTab) tabs.get(index), null, null, null, null,
                                null, null, null, null, null, 0xFFB);
                        menuModel = normalizedFocus(false);
                        render();
                    }
                    return true;
                }
                if (mode == PanelMode.GROUPS || mode == PanelMode.CHANNELS || mode == PanelMode.SEARCH_RESULTS
                        || mode == PanelMode.SOURCES) {
                    // Up and down in a list focus its next row, as the row's own focus would.
                    ChannelPanelView view = screen.getMenuOverlay();
                    int step = keyCode == 19 ? -1 : 1;
                    if (mode == PanelMode.GROUPS) {
                        int index = view.groupAdapter.indexOfKey(menu.groupKey) + step;
                        if (index >= 0 && index < view.groupAdapter.items.size()) {
                            view.onGroupFocused.invoke(((GroupItem) view.groupAdapter.items.get(index)).key);
                        }
                    } else if (mode == PanelMode.SOURCES) {
                        List sources = view.sourceAdapter.items;
                        int index = sources.indexOf(host.findSource(menu.sourceId)) + step;
                        if (index >= 0 && index < sources.size()) {
                            menuModel = FocusRequest.copy(menu, false, null, null, null, ((PlaylistSource) sources.get(index)).id,
                                    null, null, null, null, null, null, null, 0xFEF);
                            render();
                        }
                    } else {
                        int index = PanelState.indexOf(view.channelAdapter.items, menu.focusId) + step;
                        if (index >= 0 && index < view.channelAdapter.items.size()) {
                            view.onChannelFocused.invoke(view.channelAdapter.items.get(index));
                        }
                    }
                    return true;
                }
                return keyCode == 20 && toSearchResults(menu);
            default:
                return false;
        }
    }

    /** Down or enter in the search box moves to the results, when there are any. */
    private boolean toSearchResults(FocusRequest menu) {
        if (menu.mode != PanelMode.SEARCH_INPUT || menu.searchResults.isEmpty()) {
            return false;
        }
        String focusId = PanelState.indexOf(menu.searchResults, menu.focusId) >= 0 ? menu.focusId
                : ((PlaylistChannel) menu.searchResults.get(0)).id;
        menuModel = FocusRequest.copy(menu, false, PanelMode.SEARCH_RESULTS, null, null, null, focusId, null, null, null,
                null, null, null, 0xFDD);
        render();
        return true;
    }

    private static FocusRequest withAction(FocusRequest menu, PanelAction action) {
        return FocusRequest.copy(menu, false, null, null, null, null, null, null, null, null, null, action, null, 0xBFF);
    }

    /** The rail took the focus (D-pad left from the groups): the menu's model follows it. */
    public void onRailFocused() {
        if (menuModel.visible && menuModel.mode != PanelMode.RAIL) {
            menuModel = withMode(menuModel, PanelMode.RAIL);
            render();
        }
    }

    private static PanelMode firstColumnOf(PanelTab tab) {
        switch (tab) {
            case SEARCH:
                return PanelMode.SEARCH_INPUT;
            case SOURCES:
                return PanelMode.SOURCES;
            case FAVORITES:
                return PanelMode.CHANNELS;
            default:
                return PanelMode.GROUPS;
        }
    }

    private static PanelMode previousColumn(FocusRequest menu) {
        switch (menu.mode) {
            case PREVIEW_ACTIONS:
                return menu.tab == PanelTab.SEARCH ? PanelMode.SEARCH_RESULTS : PanelMode.CHANNELS;
            case CHANNELS:
                return menu.tab == PanelTab.CHANNELS ? PanelMode.GROUPS : PanelMode.RAIL;
            case SEARCH_RESULTS:
                return PanelMode.SEARCH_INPUT;
            default:
                return PanelMode.RAIL;
        }
    }

    private static FocusRequest withMode(FocusRequest menu, PanelMode mode) {
        return FocusRequest.copy(menu, false, mode, null, null, null, null, null, null, null, null, null, null, 0xFFD);
    }

    /**
     * While the overlay shows, back hides it and the D-pad moves focus among its controls: up goes to
     * the programme guide (when it has rows), down to the action row. In the guide left and right
     * move its highlighted programme (focusedIndex) and enter plays a past one from catch-up; on the
     * action row they move the highlighted action (OverlayState.action) to the next enabled button
     * and enter runs it. In the choice popup up and down move its marked row and enter picks it.
     */
    private boolean handleOverlayKey(int keyCode, LiveTvUiState state) {
        scheduleOverlayHide();
        switch (keyCode) {
            case 4:
            case 111:
                if (screen.getPlaybackOverlay().getChoicePopupVisible()) {
                    return false;
                }
                setOverlayVisible(false);
                return true;
            case 166:
            case 167:
                return handlePlaybackKey(keyCode, state);
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 66:
            case 160: {
                OverlayState overlay = state.playbackOverlayState;
                LineListAdapter guide = screen.getPlaybackOverlay().lineAdapter;
                ChoicePopupView popup = screen.getPlaybackOverlay().choicePopup;
                LinearLayout buttons = screen.getPlaybackOverlay().actionRow;
                if (screen.getPlaybackOverlay().getChoicePopupVisible()) {
                    if (keyCode == 21 || keyCode == 22) {
                        return false;
                    } else if (keyCode == 19 || keyCode == 20) {
                        popup.selectedIndex = Math.max(0, Math.min(popup.items.size() - 1, popup.selectedIndex + (keyCode == 19 ? -1 : 1)));
                        popup.updateSelection();
                    } else if (popup.rows.getChildAt(popup.selectedIndex) != null) {
                        popup.rows.getChildAt(popup.selectedIndex).performClick();
                    }
                    return true;
                }
                if (keyCode == 19 || keyCode == 20) {
                    OverlayMode mode = keyCode == 19 && !guide.rows.isEmpty() ? OverlayMode.PROGRAMME_LIST : OverlayMode.ACTIONS;
                    host.updateUiState(withOverlay(state, OverlayState.copy(overlay, mode, null, Bits.resolveAction(overlay.action,
                            state.selectedChannel, null, null, overlay.timeline, 0), null, null, null, null, null, 0)));
                    return true;
                }
                if (overlay.mode == OverlayMode.ACTIONS) {
                    // The action row's buttons stand in OverlayAction's order.
                    int next = overlay.action != null ? overlay.action.ordinal() : -1;
                    if (keyCode == 21 || keyCode == 22) {
                        do {
                            next += keyCode == 21 ? -1 : 1;
                        } while (next >= 0 && next < buttons.getChildCount() && !buttons.getChildAt(next).isEnabled());
                        if (next >= 0 && next < buttons.getChildCount()) {
                            host.updateUiState(withOverlay(state, OverlayState.copy(overlay, null, null, OverlayAction.values()[next],
                                    null, null, null, null, null, 0)));
                        }
                    } else if (next >= 0 && handleOverlayAction(overlay.action)) {
                        refreshOverlay();
                    }
                    return true;
                }
                if (overlay.mode != OverlayMode.PROGRAMME_LIST || guide.rows.isEmpty()) {
                    return false;
                }
                int index = Math.min(guide.selectedIndex, guide.rows.size() - 1);
                if (keyCode == 21 || keyCode == 22) {
                    int next = Math.max(0, Math.min(guide.rows.size() - 1, index + (keyCode == 21 ? -1 : 1)));
                    host.updateUiState(withOverlay(state, new OverlayState(true, overlay.mode, overlay.action, overlay.timeline,
                            overlay.selection, overlay.rowFilter, overlay.seekTargetMs, overlay.seekLabel, next)));
                } else if (((LineListAdapter.Row) guide.rows.get(index)).past) {
                    playCatchup(((LineListAdapter.Row) guide.rows.get(index)).programme);
                }
                return true;
            }
            default:
                return false;
        }
    }

    private boolean handlePlaybackKey(int keyCode, LiveTvUiState state) {
        boolean reverse = state.playbackKeymapSettings.reverseUpDown;
        switch (keyCode) {
            case 19:
            case 166:
                switchChannel(reverse ? 1 : -1);
                return true;
            case 20:
            case 167:
                switchChannel(reverse ? -1 : 1);
                return true;
            case 4:
            case 111:
                return false;
            case 82:
                openMenu();
                return true;
            case 23:
            case 66:
            case 160:
                setOverlayVisible(true);
                return true;
            default:
                return false;
        }
    }

    /** A press event of a remote key in playback: runs the action the keymap binds to it. */
    public Object handleEvent(ControllerEvent event) {
        LiveTvUiState state = host.getUiState();
        if (state.isSettingsOpen || menuModel.visible) {
            return Boolean.FALSE;
        }
        // While the failure view shows, OK and the D-pad's left and right go to its Retry: they focus it,
        // and OK on the focused button presses it (a left or right with nothing to seek is left to the
        // window, whose focus search goes to it).
        TextView retry = screen.getPlayerLayer().posterController.retryButton;
        if (retry.isShown() && event.key != RemoteKey.MENU) {
            if (event.key == RemoteKey.CONFIRM && retry.isFocused()) {
                retry.performClick();
            } else {
                retry.requestFocus();
            }
            return Boolean.TRUE;
        }
        RemoteAction action = ArrayListFactory.resolveAction(state.playbackKeymapSettings, event.key, event.pressType,
                state.selectedChannel != null);
        return runRemoteAction(action, event.key, state);
    }

    private Boolean runRemoteAction(RemoteAction action, RemoteKey key, LiveTvUiState state) {
        switch (action) {
            case OPEN_MENU:
                openMenu();
                return Boolean.TRUE;
            case OPEN_PROGRAMME_GUIDE:
                showOverlay(OverlayMode.PROGRAMME_LIST);
                return Boolean.TRUE;
            case SEEK_BACKWARD:
            case SEEK_FORWARD: {
                Long target = PlayerActions.seekTarget(action, state.playbackTimelineState, true);
                if (target == null) {
                    return Boolean.FALSE;
                }
                host.seekTo(target, true);
                return Boolean.TRUE;
            }
            case PREVIOUS_CHANNEL:
                switchChannel(-1);
                return Boolean.TRUE;
            case NEXT_CHANNEL:
                switchChannel(1);
                return Boolean.TRUE;
            case SWITCH_AUDIO_TRACK:
                return Boolean.valueOf(cycleAudioTrack());
            case SWITCH_STREAM_VARIANT:
                PlaylistChannel channel = state.selectedChannel;
                if (channel == null) {
                    return Boolean.FALSE;
                }
                setOverlayVisible(true);
                screen.getPlaybackOverlay().showVariantPicker(channel);
                return Boolean.TRUE;
            default:
                // An unbound confirm still brings up the overlay, an unbound menu key the menu.
                if (key == RemoteKey.CONFIRM) {
                    setOverlayVisible(true);
                    return Boolean.TRUE;
                }
                if (key == RemoteKey.MENU) {
                    openMenu();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }

    // ---- channels ----

    /** The channels up/down and typed numbers walk: the full list, in its order. */
    public List navigableChannels() {
        return host.getUiState().channels;
    }

    /** Plays the channel delta steps from the current one, wrapping at both ends. */
    public void switchChannel(int delta) {
        List channels = navigableChannels();
        if (channels.isEmpty()) {
            return;
        }
        PlaylistChannel current = host.getUiState().selectedChannel;
        int index = -1;
        if (current != null) {
            for (int i = 0; i < channels.size(); i++) {
                if (((PlaylistChannel) channels.get(i)).id.equals(current.id)) {
                    index = i;
                    break;
                }
            }
        }
        int size = channels.size();
        int next = index < 0 ? (delta > 0 ? 0 : size - 1) : ((index + delta) % size + size) % size;
        playChannel((PlaylistChannel) channels.get(next));
    }

    /** Starts a channel; while the activity is stopped it waits for the next start. */
    public void playChannel(PlaylistChannel channel) {
        if (!started) {
            pendingRequest = channel;
            return;
        }
        pendingRequest = null;
        autoplayPending = false;
        host.playChannel(channel, true);
    }

    private boolean cycleAudioTrack() {
        AudioTrackState audio = screen.getPlayerLayer().getAudioTrackState();
        List tracks = audio.tracks;
        if (tracks.size() < 2) {
            return false;
        }
        int current = audio.selectedIndex != null ? audio.selectedIndex : -1;
        new PlayerCommandHandler(this, 8).invoke(tracks.get((current + 1) % tracks.size()));
        return true;
    }

    // ---- menu ----

    public void openMenu() {
        if (menuModel.visible) {
            return;
        }
        setOverlayVisible(false);
        LiveTvUiState state = host.getUiState();
        PlaylistChannel playing = state.selectedChannel;
        String groupKey = playing != null && playing.groupTitle != null && state.availableGroups.contains(playing.groupTitle)
                ? playing.groupTitle : ChannelRepository.ALL_GROUPS;
        PanelState panel = panelStateOf(state);
        List channels = panel.channelsOf(groupKey);
        String focusId = playing != null ? playing.id : (channels.isEmpty() ? null : ((PlaylistChannel) channels.get(0)).id);
        menuModel = FocusRequest.copy(menuModel, true, channels.isEmpty() ? PanelMode.RAIL : PanelMode.CHANNELS,
                PanelTab.CHANNELS, groupKey, null, focusId, channels, null, null, null, null, null, 0x300);
        render();
    }

    /** Hides the menu without touching playback. */
    public void hideMenu() {
        if (!menuModel.visible) {
            return;
        }
        menuModel = FocusRequest.copy(menuModel, false, PanelMode.RAIL, null, null, null, null, null, null, null, null,
                null, null, 0xFFC);
        render();
        screen.requestFocus();
    }

    public void hidePanel() {
        hideMenu();
    }

    @Override
    public void closeMenu() {
        hideMenu();
    }

    /** Closes the menu and stops playback, as when the last source went away. */
    public void closeAndStopPlayback() {
        hideMenu();
        setOverlayVisible(false);
        screen.getPlayerLayer().resetAll();
    }

    /** Text typed into the menu's search box. */
    public void onTextEntered(String text) {
        new MainViewActions(1, this, LivePlaybackController.class, "onSearchQueryChanged",
                "onSearchQueryChanged(Ljava/lang/String;)V", 0, 0, 21).invoke(text);
        menuModel = withMode(menuModel, menuModel.searchResults.isEmpty() ? PanelMode.SEARCH_INPUT : PanelMode.SEARCH_RESULTS);
        render();
    }

    /** The focused preview card's action. */
    public void onPanelAction(PanelAction action) {
        String channelId = menuModel.focusId;
        if (channelId == null) {
            return;
        }
        if (action == PanelAction.FAVORITE) {
            host.toggleFavorite(channelId);
        } else if (action == PanelAction.HIDE) {
            host.setChannelHidden(channelId, !host.getUiState().hiddenChannelIds.contains(channelId));
        }
        refreshMenu();
    }

    /** The menu's channels and groups as the ui state gives them. */
    public PanelState panelStateOf(LiveTvUiState state) {
        return new PanelState(state.availableGroups, state.channels, state.favoriteChannels);
    }

    /**
     * Keeps the menu consistent with the ui state: the group must still exist, the channel list
     * follows the tab and group, and a focused channel that left the list moves to its first
     * entry. With keepFocus the focused id stays even when it left the list.
     */
    public FocusRequest normalizedFocus(boolean keepFocus) {
        FocusRequest menu = menuModel;
        PanelState panel = panelStateOf(host.getUiState());
        String groupKey = panel.hasGroup(menu.groupKey) ? menu.groupKey : ChannelRepository.ALL_GROUPS;
        List channels = menu.tab == PanelTab.FAVORITES ? panel.favorites : panel.channelsOf(groupKey);
        String focusId = menu.focusId;
        if (!keepFocus && (focusId == null || PanelState.indexOf(channels, focusId) < 0)) {
            focusId = channels.isEmpty() ? null : ((PlaylistChannel) channels.get(0)).id;
        }
        return FocusRequest.copy(menu, false, null, null, groupKey, null, focusId, channels, null, null, null, null, null,
                0xF97);
    }

    public void refreshMenu() {
        render();
    }

    /** Draws the menu from the ui state and the menu model, then puts focus where the model says. */
    public void render() {
        if (menuModel.visible) {
            menuModel = normalizedFocus(true);
        }
        ChannelPanelView menu = screen.getMenuOverlay();
        menu.render(host.getUiState(), menuModel);
        if (menuModel.visible) {
            menu.applyFocusRequest(menuModel);
            // The search box takes the focus while typing, so the typed keys reach it.
            if (menuModel.mode == PanelMode.SEARCH_INPUT && !menu.searchInput.hasFocus()) {
                menu.searchInput.requestFocus();
            }
            menu.showPreviewFor(menuModel.mode == PanelMode.PREVIEW_ACTIONS ? menuModel.focusId : null);
        }
    }

    // ---- settings ----

    public void openSettings() {
        hideMenu();
        setOverlayVisible(false);
        host.setSettingsOpen(true);
    }

    @Override
    public void navigateBack(boolean closeAtRoot) {
        LiveTvUiState state = host.getUiState();
        if (!closeAtRoot && state.settingsPane == SettingKey.HOME) {
            return;
        }
        host.handleBack();
    }

    // ---- overlay ----

    public void setOverlayVisible(boolean visible) {
        LiveTvUiState state = host.getUiState();
        OverlayState overlay = state.playbackOverlayState;
        screen.removeCallbacks(hideRunnable);
        if (overlay.visible == visible) {
            if (visible) {
                scheduleOverlayHide();
            }
            return;
        }
        OverlayState updated = new OverlayState(visible, OverlayMode.ACTIONS, overlay.action, overlay.timeline,
                overlay.selection, overlay.rowFilter, null, null, overlay.focusedIndex);
        host.updateUiState(withOverlay(state, updated));
        if (visible) {
            scheduleOverlayHide();
        }
    }

    private void showOverlay(OverlayMode mode) {
        LiveTvUiState state = host.getUiState();
        OverlayState overlay = state.playbackOverlayState;
        host.updateUiState(withOverlay(state, new OverlayState(true, mode, overlay.action, overlay.timeline,
                overlay.selection, overlay.rowFilter, null, null, overlay.focusedIndex)));
        scheduleOverlayHide();
    }

    private void scheduleOverlayHide() {
        screen.removeCallbacks(hideRunnable);
        screen.postDelayed(hideRunnable, OVERLAY_HIDE_DELAY_MS);
    }

    /** The ui state with only the playback overlay replaced. */
    public static LiveTvUiState withOverlay(LiveTvUiState state, OverlayState overlay) {
        return LiveTvUiState.copy(state, false, false, null, null, null, null, null, null, null, false, false, false,
                false, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null,
                null, false, null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null,
                false, false, false, false, null, null, null, null, null, null, null, null, null, overlay, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, null, -1,
                -134217729, 8191);
    }

    /** An overlay button: true when the overlay should be redrawn. */
    public boolean handleOverlayAction(OverlayAction action) {
        scheduleOverlayHide();
        LiveTvUiState state = host.getUiState();
        PlaylistChannel channel = state.selectedChannel;
        PlaybackOverlayView overlay = screen.getPlaybackOverlay();
        switch (action) {
            case VARIANT:
                if (channel == null) {
                    return false;
                }
                overlay.showVariantPicker(channel);
                return false;
            case AUDIO:
                overlay.showAudioTrackPicker(screen.getPlayerLayer().getAudioTrackState());
                return false;
            case SUBTITLE:
                overlay.showSubtitleTrackPicker(screen.getPlayerLayer().getSubtitleTrackState());
                return false;
            case FAVORITE:
                if (channel == null) {
                    return false;
                }
                host.toggleFavorite(channel.id);
                return true;
            case HIDE_CHANNEL:
                if (channel == null) {
                    return false;
                }
                host.setChannelHidden(channel.id, true);
                switchChannel(1);
                return true;
            case ASPECT_RATIO:
                host.setPlaybackScale(nextFitMode(state.playbackVideoScaleMode));
                return true;
            case FEEDBACK:
                if (channel == null) {
                    return false;
                }
                requestManualFeedback.invoke(new FeedbackRequest(channel, state.playbackTimelineState));
                return false;
            case MEDIA_INFO:
                // Pins the media info panel, or unpins it when it shows.
                overlay.pinned = !overlay.pinned;
                overlay.programmeInfoView.setVisibility(overlay.pinned ? 0 : 8);
                overlay.updateVisibility();
                overlay.updateProgramInfo();
                return true;
            case RETURN_TO_LIVE:
                PlaybackTimelineState timeline = state.playbackTimelineState;
                if (timeline == null || timeline.liveEdgePositionMs == null) {
                    return false;
                }
                host.seekTo(timeline.liveEdgePositionMs, true);
                return true;
            default:
                return false;
        }
    }

    private static FitMode nextFitMode(FitMode mode) {
        FitMode[] modes = FitMode.values();
        int index = mode == null ? 0 : (mode.ordinal() + 1) % modes.length;
        return modes[index];
    }

    public void refreshOverlay() {
        LiveTvUiState state = host.getUiState();
        PlaybackLayout player = screen.getPlayerLayer();
        screen.getPlaybackOverlay().bind(state, player.getAudioTrackState(), player.getSubtitleTrackState());
    }

    // ---- state ----

    /** The repository published a new ui state (on the main thread). */
    public void onPlaybackStateChanged(LiveTvUiState state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            screen.post(new HostRunnable(this, 3));
            return;
        }
        applyCurrentState(state);
    }

    public void applyCurrentState() {
        applyCurrentState(host.getUiState());
    }

    /** Renders the whole screen from state. */
    public void applyCurrentState(LiveTvUiState state) {
        lastRendered = state;
        // SYSTEM follows the configuration's night mode.
        ThemePalettes.current = ThemePalettes.paletteFor(state.appThemeMode,
                (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        screen.getSettingsView().bindState(state, preferences.getAppLocale());
        screen.getSettingsView().setVisibility(state.isSettingsOpen ? View.VISIBLE : View.GONE);
        PlaybackLayout player = screen.getPlayerLayer();
        screen.getPlaybackOverlay().bind(state, player.getAudioTrackState(), player.getSubtitleTrackState());
        screen.showChannelNumber(state.channelNumberInputDigits);
        // An error message takes the status line; else the state's status title, none once a channel is selected.
        Integer statusTitle = AppUtils.getStatusTitleResId(state);
        screen.showStatus(state.errorMessage != null ? state.errorMessage : statusTitle != null ? activity.getString(statusTitle) : null);
        screen.showChannelInfo(state);
        screen.showClock(state.clockPosition, state.clockTimeFormat);
        render();
        updatePlayback(state);
    }

    /** Mask bit 0 takes the repository's current state instead of state. */
    public static void applyState(LivePlaybackController controller, LiveTvUiState state, int mask) {
        controller.applyCurrentState((mask & 1) != 0 ? controller.host.getUiState() : state);
    }

    /** As applyState; bit 1 of mask is kept for the callers' default flag and changes nothing. */
    public static void applyStateDefaults(LivePlaybackController controller, LiveTvUiState state, int mask) {
        applyState(controller, state, mask);
    }

    /**
     * Keeps the screen on while a channel plays, and starts the remembered channel once the
     * activity is started and a channel is selected.
     */
    public void updatePlayback(LiveTvUiState state) {
        boolean playing = started && state.selectedChannel != null;
        keepAwake.setEnabled(playing);
        if (!started) {
            return;
        }
        PlaylistChannel pending = pendingRequest;
        if (pending != null) {
            pendingRequest = null;
            host.playChannel(pending, true);
        } else if (autoplayPending && state.selectedChannel == null && !state.channels.isEmpty()) {
            PlaylistChannel last = host.getLastChannel();
            List channels = last != null ? (List) host.getChannelsBySource().get(last.playlistSourceId) : null;
            int index = channels != null ? PanelState.indexOf(channels, last.id) : -1;
            if (index >= 0) {
                autoplayPending = false;
                host.playChannel((PlaylistChannel) channels.get(index), true);
            }
        }
        // The player layer follows the state as it is now (a channel started above has already
        // been handed on): its scale mode, decoder mode, HDR output and RTSP transport, the channels
        // it preloads, whether a source is configured (its failure view offers to add one if not),
        // and the selected channel, which it gets when it is on another stream than the one handed
        // on last, or again once the layer was reset (not after a failure: Retry asks for
        // that one again) or a decoder, HDR or transport setting changed.
        LiveTvUiState current = host.getUiState();
        PlaybackLayout player = screen.getPlayerLayer();
        new PlayerAction(this, 3).invoke();
        player.channelOrder = preloadChannels(current);
        player.posterController.sourcesConfigured = current.isConfigured;
        if (player.scaleMode != current.playbackVideoScaleMode) {
            player.scaleMode = current.playbackVideoScaleMode;
            player.activeSlot.applyFitMode(player.scaleMode);
        }
        // The settings' AutoMode and the layer's ChannelSearchState name the same three modes.
        ChannelSearchState decoderMode = ChannelSearchState.valueOf(current.playbackDecoderMode.name());
        boolean settingsChanged = player.decoderMode != decoderMode || player.hardwareDecode != current.hdrPlaybackEnabled
                || player.transport != current.rtspTransportMode;
        player.decoderMode = decoderMode;
        player.hardwareDecode = current.hdrPlaybackEnabled;
        player.transport = current.rtspTransportMode;
        SourceKey key = current.selectedChannel != null ? ChannelPlayback.keyOf(current.selectedChannel) : null;
        PlayerSlot slot = player.primarySlot != null ? player.primarySlot : player.activeSlot;
        if (key != null && (settingsChanged || !key.equals(handedKey) || slot.channel == null && !player.posterController.failureShown)) {
            handedKey = key;
            // The line's kept audio and subtitle choices go with it; the layer applies them as it prepares the line.
            player.audioTrackSelection = (AudioTrackSelection) savedChoice(host.playbackState.selectedLineAudioTracks, current.selectedChannel);
            player.subtitleSelection = (PersistedLineSubtitleSelection) savedChoice(host.playbackState.selectedLineSubtitles, current.selectedChannel);
            player.selectChannel(current.selectedChannel);
        } else {
            player.planPreloads(player.channelOrder, true);
        }
    }

    /** The audio or subtitle choice kept for the channel's line (its source and stream URL), or null. */
    private static Object savedChoice(List choices, PlaylistChannel channel) {
        for (Object item : choices) {
            boolean audio = item instanceof AudioTrackSelection;
            String sourceId = audio ? ((AudioTrackSelection) item).sourceId : ((PersistedLineSubtitleSelection) item).sourceId;
            String streamUrl = audio ? ((AudioTrackSelection) item).streamUrl : ((PersistedLineSubtitleSelection) item).streamUrl;
            if (sourceId.equals(channel.playlistSourceId) && streamUrl.equals(channel.streamUrl)) {
                return item;
            }
        }
        return null;
    }

    /**
     * The channels the player layer preloads beside the selected one, nearest first, as the preload
     * setting asks: the next, the previous or both; UHD channels only when that is allowed too.
     */
    public List preloadChannels(LiveTvUiState state) {
        ArrayList order = new ArrayList();
        List channels = state.channels;
        int index = state.selectedChannel == null ? -1 : PanelState.indexOf(channels, state.selectedChannel.id);
        int size = channels.size();
        if (index < 0 || size < 2) {
            return order;
        }
        ChannelNavMode mode = state.channelPreloadMode;
        if (mode == ChannelNavMode.NEXT || mode == ChannelNavMode.ADJACENT) {
            order.add(channels.get((index + 1) % size));
        }
        if (mode == ChannelNavMode.PREVIOUS || mode == ChannelNavMode.ADJACENT) {
            order.add(channels.get((index + size - 1) % size));
        }
        order.removeIf(item -> ((PlaylistChannel) item).isLikelyUhd && !state.preloadUhdChannels);
        return order;
    }

    /**
     * A past programme picked in the guide plays from the selected line's catch-up URL, when the
     * line has a catch-up source and the programme lies inside its window; the live stream stays the
     * channel's next line.
     */
    public void playCatchup(GuideProgramme programme) {
        // The stored channel, as the selected one may already play another programme's catch-up URL.
        PlaylistChannel selected = host.getUiState().selectedChannel;
        PlaylistChannel channel = selected != null ? host.findChannel(selected.id) : null;
        PlaylistVariant line = channel != null ? channel.getSelectedVariant() : null;
        if (line == null || line.catchupSource == null) {
            return;
        }
        CatchupResult result = CatchupUrlResolver.resolveCatchup(line.catchupSource, programme, ZonedDateTime.now(), line.url);
        if (result instanceof CatchupSuccess) {
            host.playChannel(PlaylistChannel.copy$default(channel, null, null, ((CatchupSuccess) result).url, null, null,
                    null, null, null, null, null, null, null, null, null, null, false, null, 0x7FFF7), false);
        }
    }

    /** Called on start: redraws everything. */
    public void refresh() {
        screen.removeCallbacks(refreshRunnable);
        applyCurrentState();
    }

    /** The track lists are about to change; the overlay's pickers are closed first. */
    public void prepareTrackSwitch() {
        screen.getPlaybackOverlay().updateVisibility();
    }

    /**
     * Where the phone page of the local source web server is, or why it is not running, goes to
     * the ui state, whose SOURCE_WEB_QR page shows the address and its QR code.
     */
    public void showWebQrState(ServerStatus status) {
        host.setLocalSourceWeb(status);
    }

    /** Stops listening to the repository and releases the players. */
    public void release() {
        try {
            stateSubscription.close();
        } catch (Exception ignored) {
        }
        screen.removeCallbacks(hideRunnable);
        screen.removeCallbacks(refreshRunnable);
        longPressHandler.reset();
        numberInput.reset();
        screen.getPlayerLayer().resetAll();
        keepAwake.setEnabled(false);
    }

    /** The channel count the number entry checks typed numbers against. */
    public static final class ChannelCount implements ValueSupplier {
        public final LivePlaybackController controller;

        public ChannelCount(LivePlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public Object get() {
            return controller.navigableChannels().size();
        }
    }

    /**
     * The repository hears from the player layer again: the channel the layer settles on becomes the
     * last channel, and the channels beside it that the screen asks for are preloaded in any free
     * slot. detachPlayer undoes it.
     */
    public static void attachPlayerLayer(ChannelRepository repository, PlaybackLayout layer) {
        layer.setOnActiveChannelChanged(channel -> {
            if (channel != null) {
                repository.setLastChannel((PlaylistChannel) channel);
                layer.planPreloads(layer.channelOrder, true);
            }
            return UnitValue.INSTANCE;
        });
    }

    /**
     * The repository stops hearing from the player layer: the layer's channel, timeline, selection,
     * foreground and format listeners are cleared. Of these the program sets only the channel one,
     * which attachPlayerLayer sets again. The track-state and feedback listeners belong to the
     * controller and stay.
     */
    public static void detachPlayer(ChannelRepository repository, PlaybackLayout layer) {
        layer.setOnActiveChannelChanged(null);
        layer.setOnActivePlaybackTimelineChanged(null);
        layer.setOnPlaybackTimelineChanged(null);
        layer.setOnPlaybackTimelineInstanceActivated(null);
        layer.setOnPlaybackSelectionSettled(null);
        layer.setOnPlaybackSelectionCancelled(null);
        layer.setOnForegroundPlaybackChanged(null);
        layer.setOnPlaybackBandwidthEstimateChanged(null);
        layer.setOnPlaybackTrackFormatChanged(null);
        layer.setOnVideoResolutionChanged(null);
    }

    /** True while a channel plays, for the resume tracker. */
    public static final class PlaybackActive implements Function0 {
        public final LivePlaybackController controller;

        public PlaybackActive(LivePlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public Object invoke() {
            return controller.host.getUiState().selectedChannel != null;
        }
    }

    /**
     * The resume tracker's steps: 0 back in front, 1 resume after a background release, 2 release for
     * background. Step 1 is also the player layer's retry after a failure: the selected channel is
     * requested again.
     */
    public static final class PlaybackStep implements Function0, Action {
        public final LivePlaybackController controller;
        public final int step;

        public PlaybackStep(LivePlaybackController controller, int step) {
            this.controller = controller;
            this.step = step;
        }

        @Override
        public Object invoke() {
            LivePlaybackController c = controller;
            if (step == 0) {
                c.applyCurrentState();
            } else if (step == 1) {
                PlaylistChannel channel = c.host.getUiState().selectedChannel;
                if (channel != null) {
                    c.screen.getPlayerLayer().resetAll();
                    // The ui state is unchanged, so no state change would hand the channel on: the
                    // reset layer gets it at once.
                    c.updatePlayback(c.host.getUiState());
                }
            } else {
                c.screen.getPlayerLayer().resetAll();
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The settings pane's action callback: hands each action to onSettingsAction. */
    public static final class SettingsActionRouter implements ActionCallback {
        public final LivePlaybackController controller;

        public SettingsActionRouter(LivePlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public Object invoke(Object action) {
            controller.onSettingsAction((Action) action);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** Settings callbacks ActionDispatcher hands on to the screen. */
    public static final class ScreenStep implements Function0, kotlin.jvm.functions.Function1 {
        public final LivePlaybackController controller;
        public final int step;

        public ScreenStep(LivePlaybackController controller, int step) {
            this.controller = controller;
            this.step = step;
        }

        @Override
        public Object invoke() {
            return invoke(null);
        }

        @Override
        public Object invoke(Object value) {
            LivePlaybackController c = controller;
            switch (step) {
                case 0:
                    c.nextWebQrAddress.invoke();
                    break;
                case 1:
                    c.openWebQr.invoke();
                    break;
                case 2:
                    c.openFilePicker.invoke();
                    break;
                case 3:
                    // A chosen font size is stored for the next start.
                    if (value != null) {
                        c.fontPreference.invoke(value);
                    }
                    c.screenMetrics = c.screenInfo.current();
                    c.applyCurrentState();
                    break;
                case 5:
                    c.requestConsentFromSettings.invoke();
                    break;
                case 6:
                case 7:
                case 8:
                    c.activity.recreate();
                    break;
                case 9:
                    c.closeWebQr.invoke();
                    break;
                default:
                    c.applyCurrentState();
                    break;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A source row of the menu: it becomes the selected source and the menu goes to its channels. */
    public static final class SourcePick implements ActionCallback {
        public final LivePlaybackController controller;

        public SourcePick(LivePlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public Object invoke(Object source) {
            LivePlaybackController c = controller;
            c.host.selectSource(((PlaylistSource) source).id);
            c.menuModel = FocusRequest.copy(c.menuModel, false, PanelMode.GROUPS, PanelTab.CHANNELS,
                    ChannelRepository.ALL_GROUPS, null, null, null, null, null, null, null, null, 0xFF1);
            c.render();
            return kotlin.Unit.INSTANCE;
        }
    }
}
