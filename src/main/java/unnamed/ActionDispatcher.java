/*
 * Routes each user Action to a ChannelRepository call, a rewrite of LiveTvUiState, a coroutine job
 * or a UiControllers callback. dispatch tests the action's type or singleton instance in a fixed
 * chain, and the first match wins. Toggles read the current flag from getState and write its
 * negation. Navigation actions rebuild the state through withNavigation, optionally wrapped by
 * withFormUpdate and then copy, while longer work runs as jobs launched in the shared
 * DispatchScope. The settings pane is captured before the action runs and compared afterwards by
 * handleSourceChange, which fires the web QR close callback when that pane was left; showMessage
 * reports an OperationResult through the same viewActions callback used for remap messages.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

public final class ActionDispatcher {
   /**
    * Supplies string resources for user-facing text, such as the key-remap notice here and the
    * result text built in showMessage.
    */
   public final MainActivity activity;
   /**
    * Every branch reads the UI state through getState and changes it through setState or a
    * dedicated setter on this repository.
    */
   public final ChannelRepository viewModel;
   /**
    * Written only by the locale branch, which stores the chosen tag in its shared preferences.
    */
   public final AppPreferences preferences;
   public final SettingsNavigator navigator;
   /**
    * Every asynchronous branch launches its job in this scope, and dispatch returns without
    * waiting for the job.
    */
   public final DispatchScope scope;
   public final NavigationHost nav;
   /**
    * Callbacks for work the repository does not do itself, such as opening screens, showing
    * messages, asking for consent and reacting to locale or screen size changes.
    */
   public final UiControllers controllers;

   /**
    * All seven collaborators are stored as given, and nothing is called during construction.
    */
   public ActionDispatcher(final MainActivity activity, final ChannelRepository viewModel, final AppPreferences preferences, final SettingsNavigator navigator, final DispatchScope scope, final NavigationHost nav, final UiControllers controllers) {
      this.activity = activity;
      this.viewModel = viewModel;
      this.preferences = preferences;
      this.navigator = navigator;
      this.scope = scope;
      this.nav = nav;
      this.controllers = controllers;
   }

   /**
    * Handles one action. Any action that matches no branch and is not OpenLegalDocument throws
    * UnexpectedBranchException.
    */
   public void dispatch(Action action) {
      UiControllers controllers = this.controllers;
      // Read once up front, so both intent branches call the same callback before the intent
      // changes.
      StateActionTask beforeIntentChange = controllers.beforeIntentChange;
      ChannelRepository viewModel = this.viewModel;
      // Captured before any change, so handleSourceChange can tell whether this action moved the
      // settings pane away from the web QR screen.
      SettingKey previousRoute = viewModel.getState().settingsPane;
      if (action instanceof SelectHomeItem) {
         viewModel.openSection(((SelectHomeItem) action).item);
      } else if (action instanceof OpenChannel) {
         viewModel.openChannel(((OpenChannel) action).channelId);
      } else if (action.equals(RefreshAllSources.INSTANCE)) {
         // RefreshAllSources, RunSourceCheck and RefreshDefaultEpg all launch WarmupCoroutine,
         // with trailing integers 1, 2 and 0.
         CoroutineBuildersKt.launch(this.scope, null, new WarmupCoroutine(this, null, 1), 3);
      } else if (action instanceof RefreshSource) {
         // The per-source actions hand the action itself to ChannelCheckJob, each with its own
         // trailing integer: RefreshSourceEpg uses 0, then this branch through ImportSources use 1
         // to 5.
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 1), 3);
      } else if (action instanceof ReloadSourceChannels) {
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 2), 3);
      } else if (action instanceof ClearSourceCache) {
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 3), 3);
      } else if (action instanceof CheckSourceChannels) {
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 4), 3);
      } else if (action instanceof ImportSources) {
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 5), 3);
      } else if (action instanceof OpenSourceMenu) {
         // The menu opens only when the id matches a source in the current list; an empty list
         // skips the search and ends at the common web QR check below.
         String id = ((OpenSourceMenu) action).id;
         List sources = viewModel.getState().sources;
         if (sources == null || !sources.isEmpty()) {
            Iterator iterator = sources.iterator();
            do {
               // No source carries the id, so nothing changes. The web QR check runs here because
               // this early return skips the one at the end of dispatch.
               if (!iterator.hasNext()) {
                  this.handleSourceChange(previousRoute);
                  return;
               }
            } while (!ObjectsUtil.areEqual(((PlaylistSource) iterator.next()).id, id));

            // Overlays are closed before the state is read, so the state built next includes
            // whatever closeOverlays changed.
            viewModel.closeOverlays();
            LiveTvUiState state = viewModel.getState();
            SettingsNavigationState navigation = viewModel.getNavigationState();
            // The new navigation opens SOURCE_ACTION_MENU for this id with the sheet on MENU, and
            // the copy also moves the rail to SETTINGS.
            viewModel.setState(LiveTvUiState.copy(ChannelRepository.withNavigation(state,
                  new SettingsNavigationResult(SettingsNavigationState.copy(navigation, true, SettingKey.SOURCE_ACTION_MENU, null, id, null, null, null, SourceActionSheetState.MENU, 116), 6)),
                  false, false, null, RailDestination.SETTINGS, null, null, null, null, null, false, false, false, false, false,
                  null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                  null, null, false, null, null, 0L, null, false, null, false, false, null, null, null,
                  null, false, false, null, false, false, false, false, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, false, null, null, false, null, null, -9, -1, 4095));
         }
      } else if (action instanceof EditSource) {
         // Unlike the menu branch, an id with no match leaves source null and the branch does
         // nothing, so the common check at the end still runs.
         String id = ((EditSource) action).id;
         Iterator iterator = viewModel.getState().sources.iterator();

         PlaylistSource source;
         do {
            if (!iterator.hasNext()) {
               source = null;
               break;
            }

            source = (PlaylistSource) iterator.next();
         } while (!ObjectsUtil.areEqual(source.id, id));

         if (source != null) {
            viewModel.closeOverlays();
            LiveTvUiState state = viewModel.getState();
            SettingsNavigationState navigation = viewModel.getNavigationState();
            // withNavigation is applied first and withFormUpdate wraps its result, so
            // LoadSourceIntoForm fills the form after the pane switches to SOURCE_FORM under
            // SOURCE_MANAGEMENT.
            viewModel.setState(LiveTvUiState.copy(ChannelRepository.withFormUpdate(ChannelRepository.withNavigation(state,
                  new SettingsNavigationResult(SettingsNavigationState.copy(navigation, true, SettingKey.SOURCE_FORM, SectionKind.SOURCE_MANAGEMENT, id, null, null, null, SourceActionSheetState.MENU, 112), 6)),
                  new LoadSourceIntoForm(source)), false, false, null, RailDestination.SETTINGS, null, null, null, null, null, false, false,
                  false, false, false, null, null, null, false, null, null, null, null, null, null,
                  null, null, null, null, null, null, false, null, null, 0L, null, false, null, false,
                  false, null, null, null, null, false, false, null, false, false, false, false, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, false, null, null, false, null, null, -9, -1,
                  4095));
         }
      } else if (action.equals(RequestDeleteSource.INSTANCE)) {
         // Deletion needs a selected source, and without one the action is ignored. With one, the
         // navigation only changes the sheet state to CONFIRM_DELETE, and no copy or closeOverlays
         // follows.
         if (viewModel.getState().settingsSelectedSourceId != null) {
            LiveTvUiState state = viewModel.getState();
            SettingsNavigationState navigation = viewModel.getNavigationState();
            viewModel.setState(ChannelRepository.withNavigation(state,
                  new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, null, null, null, null, null, null, SourceActionSheetState.CONFIRM_DELETE, 127),
                  6)));
         }
      } else if (action instanceof SaveSource) {
         // SaveSource, SaveDefaultEpgConfig and DeleteDefaultEpgConfig share SettingsActionJob
         // with trailing integers 2, 0 and 1, and each passes the action along.
         CoroutineBuildersKt.launch(this.scope, null, new SettingsActionJob(this, action, null, 2), 3);
      } else if (action.equals(OpenSourceManagement.INSTANCE)) {
         viewModel.openSection(SectionKind.SOURCE_MANAGEMENT);
      } else if (action.equals(OpenSourceImport.INSTANCE)) {
         // These three branches open screens through controller callbacks without touching the
         // repository state.
         controllers.openSourceImport.invoke();
      } else if (action.equals(OpenSourceScanner.INSTANCE)) {
         controllers.openSourceScanner.invoke();
      } else if (action.equals(OpenSourceFilePicker.INSTANCE)) {
         controllers.openSourceFilePicker.invoke();
      } else if (action.equals(ExportSources.INSTANCE)) {
         // Export runs as a CoroutineTask, which is given no action.
         CoroutineBuildersKt.launch(this.scope, null, new CoroutineTask(this, null, 20), 3);
      } else if (action.equals(ToggleSourcePrimaryOption.INSTANCE)) {
         // Reads the draft's current flag and writes its negation, so two dispatches in a row
         // restore the original value.
         boolean enabled = !viewModel.getState().sourceDraft.primaryOption;
         viewModel.updateSourceDraft(new SetSourcePrimaryOption(enabled));
      } else if (action.equals(OpenSourceEpgTypePicker.INSTANCE)) {
         LiveTvUiState state = viewModel.getState();
         SettingsNavigationState navigation = viewModel.getNavigationState();
         // Opens SOURCE_EPG_TYPE within SOURCE_MANAGEMENT. Unlike the menu and edit branches, it
         // neither calls closeOverlays nor passes a RailDestination.
         viewModel.setState(LiveTvUiState.copy(ChannelRepository.withNavigation(state,
               new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, SettingKey.SOURCE_EPG_TYPE, SectionKind.SOURCE_MANAGEMENT, null, null, null, null, null, 249), 6)),
               false, false, null, null, null, null, null, null, null, false, false, false, false,
               false, null, null, null, false, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, 0L, null, false, null, false, false, null, null,
               null, null, false, false, null, false, false, false, false, null, null, null, null,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, false, null, null, -1, -1, 4095));
      } else if (action.equals(OpenSourceForm.INSTANCE)) {
         LiveTvUiState state = viewModel.getState();
         SettingsNavigationState navigation = viewModel.getNavigationState();
         viewModel.setState(LiveTvUiState.copy(ChannelRepository.withNavigation(state,
               new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, SettingKey.SOURCE_FORM, SectionKind.SOURCE_MANAGEMENT, null, null, null, null, null, 249), 6)),
               false, false, null, null, null, null, null, null, null, false, false, false, false,
               false, null, null, null, false, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, 0L, null, false, null, false, false, null, null,
               null, null, false, false, null, false, false, false, false, null, null, null, null,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, false, null, null, -1, -1, 4095));
      } else if (action instanceof SetSourceEpgType) {
         EpgType epgType = ((SetSourceEpgType) action).epgType;
         LiveTvUiState state = viewModel.getState();
         SettingsNavigationState navigation = viewModel.getNavigationState();
         // Choosing a type returns the pane to SOURCE_FORM and applies UpdateSourceEpgType to the
         // draft in the same state write.
         viewModel.setState(LiveTvUiState.copy(ChannelRepository.withFormUpdate(ChannelRepository.withNavigation(state,
               new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, SettingKey.SOURCE_FORM, SectionKind.SOURCE_MANAGEMENT, null, null, null, null, null, 249), 6)),
               new UpdateSourceEpgType(epgType)),
               false, false, null, null, null, null, null, null, null, false, false, false, false,
               false, null, null, null, false, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, 0L, null, false, null, false, false, null, null,
               null, null, false, false, null, false, false, false, false, null, null, null, null,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, false, null, null, false, null, null, -1, -1, 4095));
      } else if (action.equals(ToggleSourceSecondaryOption.INSTANCE)) {
         boolean enabled = !viewModel.getState().sourceDraft.secondaryOption;
         // Same read-and-negate pattern as the primary option, applied to the secondary flag.
         viewModel.updateSourceDraft(new SetSourceSecondaryOption(enabled));
      } else if (action.equals(RunSourceCheck.INSTANCE)) {
         CoroutineBuildersKt.launch(this.scope, null, new WarmupCoroutine(this, null, 2), 3);
      } else if (action.equals(NewDefaultEpgConfig.INSTANCE)) {
         LiveTvUiState state = viewModel.getState();
         SettingsNavigationState navigation = viewModel.getNavigationState();
         // A new default EPG config switches the pane to DEFAULT_EPG_CONFIG_FORM under DEFAULT_EPG
         // and then applies ResetDefaultEpgForm in the same write.
         viewModel.setState(LiveTvUiState.copy(ChannelRepository.withFormUpdate(ChannelRepository.withNavigation(state,
               new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, SettingKey.DEFAULT_EPG_CONFIG_FORM, SectionKind.DEFAULT_EPG, null, null, null, null,
               null, 233), 6)), ResetDefaultEpgForm.INSTANCE), false, false, null, null, null, null, null, null, null, false,
               false, false, false, false, null, null, null, false, null, null, null, null, null,
               null, null, null, null, null, null, null, false, null, null, 0L, null, false, null,
               false, false, null, null, null, null, false, false, null, false, false, false,
               false, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, null, null, null, null, null, false, null, null, false, null,
               null, -1, -1, 4095));
      } else if (action instanceof OpenDefaultEpgMenu) {
         // Same search as OpenSourceMenu, but over defaultEpgConfigs. A missing id runs the web QR
         // check and returns early, and an empty list just falls through to the end.
         String id = ((OpenDefaultEpgMenu) action).id;
         List configs = viewModel.getState().defaultEpgConfigs;
         if (configs == null || !configs.isEmpty()) {
            Iterator iterator = configs.iterator();
            do {
               if (!iterator.hasNext()) {
                  this.handleSourceChange(previousRoute);
                  return;
               }
            } while (!ObjectsUtil.areEqual(((EpgConfig) iterator.next()).id, id));

            viewModel.closeOverlays();
            LiveTvUiState state = viewModel.getState();
            SettingsNavigationState navigation = viewModel.getNavigationState();
            // Besides opening DEFAULT_EPG_CONFIG_ACTION_MENU for the id with the rail on SETTINGS,
            // this write also applies ResetDefaultEpgForm.
            viewModel.setState(LiveTvUiState.copy(ChannelRepository.withFormUpdate(ChannelRepository.withNavigation(state,
                  new SettingsNavigationResult(SettingsNavigationState.copy(navigation, true, SettingKey.DEFAULT_EPG_CONFIG_ACTION_MENU, SectionKind.DEFAULT_EPG, null, id, null,
                  null, null, 232), 6)), ResetDefaultEpgForm.INSTANCE), false, false, null, RailDestination.SETTINGS, null, null, null, null, null,
                  false, false, false, false, false, null, null, null, false, null, null, null,
                  null, null, null, null, null, null, null, null, null, false, null, null, 0L,
                  null, false, null, false, false, null, null, null, null, false, false, null,
                  false, false, false, false, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null,
                  false, null, null, false, null, null, -9, -1, 4095));
         }
      } else if (action instanceof EditDefaultEpgConfig) {
         // A missing id leaves config null and changes nothing.
         String id = ((EditDefaultEpgConfig) action).id;
         Iterator iterator = viewModel.getState().defaultEpgConfigs.iterator();

         EpgConfig config;
         do {
            if (!iterator.hasNext()) {
               config = null;
               break;
            }

            config = (EpgConfig) iterator.next();
         } while (!ObjectsUtil.areEqual(config.id, id));

         if (config != null) {
            LiveTvUiState state = viewModel.getState();
            SettingsNavigationState navigation = viewModel.getNavigationState();
            // A match loads the config into the form through LoadEpgConfigIntoForm. Unlike the
            // menu branch, this does not call closeOverlays first.
            viewModel.setState(LiveTvUiState.copy(ChannelRepository.withFormUpdate(ChannelRepository.withNavigation(state,
                  new SettingsNavigationResult(SettingsNavigationState.copy(navigation, false, SettingKey.DEFAULT_EPG_CONFIG_FORM, SectionKind.DEFAULT_EPG, null, id,
                  null, null, null, 233), 6)), new LoadEpgConfigIntoForm(config)), false, false, null, null, null,
                  null, null, null, null, false, false, false, false, false, null, null, null,
                  false, null, null, null, null, null, null, null, null, null, null, null, null,
                  false, null, null, 0L, null, false, null, false, false, null, null, null, null,
                  false, false, null, false, false, false, false, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, false, null, null, false, null, null, -1, -1, 4095));
         }
      } else if (action.equals(RefreshDefaultEpg.INSTANCE)) {
         CoroutineBuildersKt.launch(this.scope, null, new WarmupCoroutine(this, null, 0), 3);
      } else if (action instanceof SaveDefaultEpgConfig) {
         CoroutineBuildersKt.launch(this.scope, null, new SettingsActionJob(this, action, null, 0), 3);
      } else if (action.equals(ResetEpgSelection.INSTANCE)) {
         // The EPG selection and picker actions below map one to one onto repository methods.
         viewModel.resetEpgSelection();
      } else if (action instanceof DeleteDefaultEpgConfig) {
         CoroutineBuildersKt.launch(this.scope, null, new SettingsActionJob(this, action, null, 1), 3);
      } else if (action.equals(OpenEpgProviderPicker.INSTANCE)) {
         viewModel.openEpgProviderPicker();
      } else if (action.equals(CloseEpgPicker.INSTANCE)) {
         viewModel.closeEpgPicker();
      } else if (action instanceof SetEpgProvider) {
         viewModel.setEpgProvider(((SetEpgProvider) action).provider);
      } else if (action.equals(OpenEpgPagePicker.INSTANCE)) {
         viewModel.openEpgPagePicker();
      } else if (action instanceof SetEpgPage) {
         viewModel.setEpgPage(((SetEpgPage) action).page);
      } else if (action instanceof RefreshSourceEpg) {
         CoroutineBuildersKt.launch(this.scope, null, new ChannelCheckJob(this, action, null, 0), 3);
      } else if (action.equals(ToggleRailAutoCollapse.INSTANCE)) {
         // Each toggle here reads its flag from the current state and passes the negation to the
         // matching setter.
         viewModel.setRailAutoCollapseEnabled(!viewModel.getState().railAutoCollapseEnabled);
      } else if (action.equals(ToggleCompactMenuMode.INSTANCE)) {
         viewModel.setCompactMenuModeEnabled(!viewModel.getState().compactMenuModeEnabled);
      } else if (action.equals(ToggleHideGroupMenu.INSTANCE)) {
         viewModel.setHideGroupMenuEnabled(!viewModel.getState().hideGroupMenuEnabled);
      } else if (action.equals(ToggleChannelPreviewWindow.INSTANCE)) {
         viewModel.setShowChannelPreviewWindow(!viewModel.getState().showChannelPreviewWindow);
      } else if (action.equals(ToggleChannelLogosInList.INSTANCE)) {
         viewModel.setShowChannelLogosInList(!viewModel.getState().showChannelLogosInList);
      } else if (action instanceof SetScreenSize) {
         FontSize size = ((SetScreenSize) action).size;
         // Screen size is written straight into the state through copy rather than a setter, and
         // the controller is told afterwards with the same size.
         viewModel.setState(LiveTvUiState.copy(viewModel.getState(), false, false, null, null, null, null, null, null, null, false, false,
               false, false, false, null, null, null, false, null, null, null, null, null, null,
               null, null, null, null, null, null, false, null, null, 0L, null, false, null, false,
               false, null, null, size, null, false, false, null, false, false, false, false, null,
               null, null, null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, null, null, null, false, null, null, false, null, null, -1, -513,
               8191));
         controllers.onScreenSizeChanged.invoke(size);
      } else if (action.equals(OpenPlaybackResumePicker.INSTANCE)) {
         // Picker openers and playback setters map directly onto repository methods. Some branches
         // test with equals and others with ObjectsUtil.areEqual, comparing against each action's
         // INSTANCE.
         viewModel.openPlaybackResumePicker();
      } else if (ObjectsUtil.areEqual(action, OpenPlaybackOpenPicker.INSTANCE)) {
         viewModel.openPlaybackOpenPicker();
      } else if (ObjectsUtil.areEqual(action, OpenWatchdogPicker.INSTANCE)) {
         viewModel.openWatchdogPicker();
      } else if (ObjectsUtil.areEqual(action, OpenDecoderRecoveryPicker.INSTANCE)) {
         viewModel.openDecoderRecoveryPicker();
      } else if (ObjectsUtil.areEqual(action, OpenSocketTimeoutPicker.INSTANCE)) {
         viewModel.openSocketTimeoutPicker();
      } else if (action instanceof SetPlaybackMode) {
         viewModel.setPlaybackMode(((SetPlaybackMode) action).mode);
      } else if (action instanceof SetPlaybackScale) {
         viewModel.setPlaybackScale(((SetPlaybackScale) action).scale);
      } else if (action instanceof SetDecoderMode) {
         viewModel.setDecoderMode(((SetDecoderMode) action).mode);
      } else if (ObjectsUtil.areEqual(action, OpenRetryPicker.INSTANCE)) {
         viewModel.openRetryPicker();
      } else if (ObjectsUtil.areEqual(action, ToggleHdrPlayback.INSTANCE)) {
         viewModel.setHdrPlaybackEnabled(!viewModel.getState().hdrPlaybackEnabled);
      } else if (ObjectsUtil.areEqual(action, OpenDrmPicker.INSTANCE)) {
         viewModel.openDrmPicker();
      } else if (ObjectsUtil.areEqual(action, OpenBufferPicker.INSTANCE)) {
         viewModel.openBufferPicker();
      } else if (action instanceof SetResumeMode) {
         viewModel.setResumeMode(((SetResumeMode) action).mode);
      } else if (action instanceof SetRetryValue) {
         viewModel.setRetryValue(((SetRetryValue) action).value);
      } else if (action instanceof RemapKey) {
         RemapKey remap = (RemapKey) action;
         // remapKey's result is switched by ordinal. 0 needs no feedback, 1 shows the
         // required-entry message through viewActions, and any other ordinal throws
         // UnexpectedBranchException.
         int result = viewModel.remapKey(remap.action, remap.keyCode).ordinal();
         if (result != 0) {
            if (result != 1) {
               throw new UnexpectedBranchException();
            }
            MainViewActions viewActions = controllers.viewActions;
            String message = this.activity.getString(R.string.native_settings_keymap_menu_entry_required);
            viewActions.invoke(message);
         }
      } else if (ObjectsUtil.areEqual(action, ToggleKeymapOverride.INSTANCE)) {
         // The keymap flag is read from playbackKeymapSettings.overrideEnabled, not from a
         // top-level state field.
         viewModel.setKeymapOverrideEnabled(!viewModel.getState().playbackKeymapSettings.overrideEnabled);
      } else if (action instanceof SelectAppAction) {
         AppAction appAction = ((SelectAppAction) action).action;
         // The repository records the chosen action before the controller callback is told of it.
         viewModel.setAppAction(appAction);
         controllers.onAppActionSelected.invoke(appAction);
      } else if (action instanceof SetPrimaryIntent) {
         // beforeIntentChange runs before the new intent is stored, for both the primary and the
         // secondary intent.
         beforeIntentChange.invoke();
         viewModel.setPrimaryIntent(((SetPrimaryIntent) action).intent);
      } else if (action instanceof SetSecondaryIntent) {
         beforeIntentChange.invoke();
         viewModel.setSecondaryIntent(((SetSecondaryIntent) action).intent);
      } else if (action instanceof SetStartDelay) {
         viewModel.setStartDelay(((SetStartDelay) action).delayMs);
      } else if (ObjectsUtil.areEqual(action, TogglePreloadUhdChannels.INSTANCE)) {
         viewModel.setPreloadUhdChannels(!viewModel.getState().preloadUhdChannels);
      } else if (ObjectsUtil.areEqual(action, OpenOptionalScreen.INSTANCE)) {
         Job openOptionalScreen = controllers.openOptionalScreen;
         // Without an optional-screen controller, the branch reports a failure and returns, which
         // skips the web QR check at the end.
         if (openOptionalScreen == null) {
            Preconditions.fail("Required value was null.");
            return;
         }

         openOptionalScreen.invoke();
      } else if (ObjectsUtil.areEqual(action, NavigateBack.INSTANCE)) {
         // Back navigation is handed to the SettingsNavigator with true rather than done through
         // the repository.
         this.navigator.navigateBack(true);
      } else if (ObjectsUtil.areEqual(action, ToggleBetaTrack.INSTANCE)) {
         viewModel.setAppUpdateBetaTrackEnabled(!viewModel.getState().appUpdateBetaTrackEnabled);
      } else if (ObjectsUtil.areEqual(action, ToggleUpdateCheck.INSTANCE)) {
         viewModel.setUpdateCheckEnabled(!viewModel.getState().appUpdateAutoCheckEnabled);
      } else if (ObjectsUtil.areEqual(action, ToggleDiagnosticsFeedback.INSTANCE)) {
         // Turning feedback off is immediate, but turning it on is handed to
         // requestDiagnosticsConsent instead of setting the flag here.
         if (viewModel.getState().diagnosticsFeedbackReportingEnabled) {
            viewModel.setDiagnosticsConsent(ConsentState.DISABLED);
         } else {
            controllers.requestDiagnosticsConsent.invoke();
         }
      } else if (action instanceof SetMetadataProvider) {
         viewModel.setMetadataProvider(((SetMetadataProvider) action).provider);
      } else if (action instanceof SetAppLocale) {
         String localeTag = ((SetAppLocale) action).localeTag;
         // The stored tag is trimmed, so " en " is saved as "en", and apply writes it without
         // blocking. The three callbacks below get the tag as given, in the order selected,
         // changed, applied.
         this.preferences.prefs.edit().putString("app_locale_tag", StringsKt.trim(localeTag).toString()).apply();
         controllers.onLocaleSelected.invoke(localeTag);
         controllers.onLocaleChanged.invoke(localeTag);
         controllers.onLocaleApplied.invoke();
      } else {
         // OpenDisabledScreen reports a failure and returns without the web QR check.
         if (ObjectsUtil.areEqual(action, OpenDisabledScreen.INSTANCE)) {
            Preconditions.fail("Required value was null.");
            return;
         }

         // Every action not matched above must be OpenLegalDocument; anything else throws
         // UnexpectedBranchException.
         if (!(action instanceof OpenLegalDocument)) {
            throw new UnexpectedBranchException();
         }

         // The opener is cast to MainViewActions before it is given the document.
         ActionCallback documentOpener = controllers.documentOpener();
         LegalDocument document = ((OpenLegalDocument) action).getDocument();
         ((MainViewActions) documentOpener).invoke(document);
      }

      // Runs after every branch that does not return early, comparing the pane captured at the
      // start with the pane now.
      this.handleSourceChange(previousRoute);
   }

   /** Shows the message for the result unless it succeeded quietly and showing is not forced. */
   public void showMessage(OperationResult result, boolean force) {
      // Example: with succeeded=true, quiet=true and force=false, nothing is shown; with
      // force=true, the same result is shown; and a failed result is always shown.
      if (!force) {
         if (result.succeeded && result.quiet) {
            return;
         }
      }

      // The text comes from Bits.messageFor with the activity as context and goes to the same
      // viewActions callback that the key-remap branch uses.
      this.controllers.viewActions.invoke(Bits.messageFor(result, this.activity));
   }

   /** Notifies the controllers when the source web QR screen has been left. */
   public void handleSourceChange(SettingKey previousRoute) {
      // Example: a pane that was SOURCE_WEB_QR and is now SOURCE_FORM fires onWebQrClosed; one
      // that stays SOURCE_WEB_QR, or that was never SOURCE_WEB_QR, fires nothing.
      SettingKey route = this.viewModel.getState().settingsPane;
      SettingKey webQr = SettingKey.SOURCE_WEB_QR;
      if (previousRoute == webQr && route != webQr) {
         this.controllers.onWebQrClosed.invoke();
      }

   }
}
