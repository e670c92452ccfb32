/*
 * Routes one-argument callbacks to one of thirty branches, chosen by the case index fixed at
 * construction; indexes 0 to 28 have their own branch and any other index falls to the default.
 * Each branch casts the bound receiver and the argument to the types it expects, so a mismatched
 * pairing fails with a ClassCastException. Most branches forward to a repository, activity,
 * playback controller or connectivity service, or rebuild immutable UI, playback or focus state by
 * copying it and writing the copy back, then return the unit value. A few return a computed value
 * instead: a formatted time, link properties, a boolean for touch or key handling, a source
 * lookup, or a registration handle. The two private helpers add callbacks to shared registries
 * under those registries' locks.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.view.MotionEvent;

import java.time.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.text.StringsKt;

import xyz.nb9.xptv.LegalDocumentActivity;
import xyz.nb9.xptv.MainActivity;
import xyz.nb9.xptv.R;

// One adapter class for many bound callbacks; caseIndex selects the target.
public final class MainViewActions extends BoundFunctionReference implements ActionCallback {
   public final int caseIndex;

   /**
    * Passes the binding details unchanged to BoundFunctionReference, which keeps the receiver that
    * every branch reads as boundReceiver. The case index cannot change after construction.
    */
   public MainViewActions(int arity, Object receiver, Class owner, String name, String signature, int flags, int adaptedFlags, int caseIndex) {
      super(arity, receiver, owner, name, signature, flags, adaptedFlags);
      this.caseIndex = caseIndex;
   }

   /**
    * Adds the callback to the shared observer registry and returns a Registration built from the
    * same callback with tag 0.
    */
   private final Object registerObserver(Object arg) {
      ActionCallback callback = (ActionCallback) arg;
      // Holding the registry's lock keeps concurrent registrations from corrupting the shared
      // list.
      synchronized (ObserverRegistry.lock) {
         ObserverRegistry.entries.add(callback);
      }
      return new Registration(callback, 0);
   }

   /**
    * Follows the same steps as registerObserver, but writes to the listener registry and tags the
    * Registration with 1.
    */
   private final Object registerListener(Object arg) {
      ActionCallback callback = (ActionCallback) arg;
      synchronized (ListenerRegistry.lock) {
         ListenerRegistry.entries.add(callback);
      }
      return new Registration(callback, 1);
   }

   /**
    * Dispatches on caseIndex. Branches that do not return a computed value return
    * UnitValue.INSTANCE, and the branches that reach Assertions.unreachable return the still-null
    * outcome.
    */
   @Override
   public final Object invoke(Object arg) {
      int caseIndex = this.caseIndex;
      // Only the touch and key branches set this flag. It stays false when they find nothing to
      // handle.
      boolean result = false;
      String selectedId = null;
      Object outcome = null;
      switch (caseIndex) {
         case 0:
            {
               // Unboxes the Boolean argument and writes it into a copy of the current UI state,
               // which then replaces the stored state.
               boolean booleanValue = (Boolean) arg;
               ChannelRepository repository = (ChannelRepository) this.boundReceiver;
               repository.updateUiState(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false, false,
                     false, false, null, null, null, false, null, null, null, null, null, null, null, null, null,
                     null, null, null, false, null, null, 0L, null, false, null, false, false, null, null, null,
                     null, false, false, null, false, booleanValue, false, false, null, null, null, null, null,
                     null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                     null, false, null, null, false, null, null, -1, -32769, 8191));
               return UnitValue.INSTANCE;
            }
         case 1:
            {
               // Works like case 0, except the flag is passed in the next boolean position of the
               // copy.
               boolean booleanValue = (Boolean) arg;
               ChannelRepository repository = (ChannelRepository) this.boundReceiver;
               repository.updateUiState(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false, false,
                     false, false, null, null, null, false, null, null, null, null, null, null, null, null, null,
                     null, null, null, false, null, null, 0L, null, false, null, false, false, null, null, null,
                     null, false, false, null, false, false, booleanValue, false, null, null, null, null, null,
                     null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                     null, false, null, null, false, null, null, -1, -65537, 8191));
               return UnitValue.INSTANCE;
            }
         case 2:
            {
               StateStore store = (StateStore) this.boundReceiver;
               // Copies the entry values into a list while the store's lock is held, so the loop
               // below iterates a snapshot outside the lock.
               ReentrantLock lock = store.lock;
               lock.lock();
               Iterable entries;
               try {
                  entries = ListUtils.toList(store.entries.values());
               } finally {
                  lock.unlock();
               }
               Iterator iterator = entries.iterator();
               if (iterator.hasNext()) {
                  ((StoreEntry) iterator.next()).getClass();
                  throw null;
               }
               return UnitValue.INSTANCE;
            }
         case 3:
            {
               // Hands the throwable directly to the bound failure callback, with no wrapping or
               // filtering.
               Throwable error = (Throwable) arg;
                ((FailureCallback) this.boundReceiver).onFailure(error);
               return UnitValue.INSTANCE;
            }
         case 4:
            {
               ConsentState state = (ConsentState) arg;
               // Persisting the consent choice is skipped silently when the preferences, the
               // editor or the putString result is null. apply() writes asynchronously and does
               // not report failures.
               SharedPreferences preferences = DiagnosticsManager.preferences;
               if (preferences != null) {
                  SharedPreferences.Editor editor = preferences.edit();
                  if (editor != null) {
                     SharedPreferences.Editor updatedEditor = editor.putString("diagnostics_consent_state", state.name());
                     if (updatedEditor != null) {
                        updatedEditor.apply();
                     }
                  }
               }
               // Only a non-granted choice is pushed into the shared diagnostics state cell.
               // Locking on the cell keeps the read-modify-write atomic against other code that
               // synchronizes on it.
               if (state != ConsentState.GRANTED) {
                  StateCell cell = DiagnosticsManager.stateCell;
                  if (cell != null) {
                     synchronized (cell) {
                        cell.set(DiagnosticsStates.withConsent(cell.get(), state));
                     }
                  }
               }
               return UnitValue.INSTANCE;
            }
         case 5:
            {
               PlaylistChannel channel = (PlaylistChannel) arg;
               // Static lookup on the argument alone; this branch ignores the bound receiver.
               return ChannelRepository.sourceOf(channel);
            }
         case 6:
            {
               PlaybackMode live = PlaybackMode.LIVE;
               PlaybackTimelineSnapshot snapshot = (PlaybackTimelineSnapshot) arg;
               // Handles a new playback timeline snapshot. The branch records the snapshot in the
               // session's load state, recomputes the timeline when a source is playing, performs
               // any pending jump to the live edge, and always refreshes the decoder factory at
               // the end.
               PlayerSession session = ((ChannelRepository) this.boundReceiver).getPlayerSession();
               ChannelRepository repository = session.cache.repository;
               DataHandler stateHandler = session.loadControl;
               CacheStore timeline = session.loadState;
               // Stores the snapshot first, so the later timelineAt call reads this same snapshot
               // back from the cache.
               timeline.snapshot = snapshot;
               TimeSupplier clock = session.context.clock;
               PlaylistVariant variant = session.getCurrentSource();
               // When there is no current source, no timeline is built, but the pending-jump check
               // and the decoder refresh still run.
               if (variant != null) {
                  GuideProgramme programme = (GuideProgramme) timeline.programme;
                  PlaybackMode mode = (PlaybackMode) timeline.mode;
                  PlaybackTimelineState timelineState;
                  // A catch-up without a programme gets a catch-up-only timeline. A live stream
                  // without a programme gets a generic timeline that is then copied with its mode
                  // forced to LIVE. Every other combination builds the timeline from the programme
                  // and the clock's current time.
                  if (mode == PlaybackMode.CATCHUP && programme == null) {
                     timelineState = VariantMapper.catchupTimeline(snapshot, null);
                  } else if (mode == live && programme == null) {
                     timelineState = PlaybackTimelineState.copy$default(VariantMapper.buildTimeline(snapshot, variant, null, (ZonedDateTime) clock.get()), live, 0L, false, 252);
                  } else {
                     timelineState = VariantMapper.buildTimeline(snapshot, variant, programme, (ZonedDateTime) clock.get());
                  }
                  // Writes back the mode that was actually chosen, so the next snapshot branches
                  // on it.
                  timeline.mode = timelineState.mode;
                  // The new timeline reaches the UI through the session's load-control handler,
                  // not through repository.updateUiState, and it carries the cached timeline
                  // label.
                  stateHandler.invoke(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false, false,
                        false, false, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, 0L, null, false, null, false, false, null,
                        null, null, null, false, false, null, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, timelineState, null, (String) timeline.timelineLabel, false, null, null, false, null, null, -1, -1, 8111));
               }
               // A live jump happens only when it was requested, no explicit seek is pending, and
               // the snapshot knows the live-edge position. Otherwise the request stays flagged
               // and is retried on the next snapshot.
               if (timeline.pendingLiveJump && (PendingSeek) timeline.pendingSeek == null) {
                  Long livePosition = snapshot.liveEdgePositionMs;
                  if (livePosition != null) {
                     long longValue = livePosition;
                     // Clearing the flag before starting the request stops the same jump from
                     // firing twice. Mode, programme and label are reset so later snapshots take
                     // the live path.
                     timeline.pendingLiveJump = false;
                     timeline.mode = live;
                     timeline.programme = null;
                     timeline.timelineLabel = null;
                     // Passes true here, whereas the plain seek in case 7 passes false for the
                     // same parameter.
                     session.startRequest(longValue, true);
                     // Publishes a timeline positioned at the live edge straight away, without
                     // waiting for the next snapshot.
                     stateHandler.invoke(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false,
                           false, false, false, null, null, null, false, null, null, null, null, null, null,
                           null, null, null, null, null, null, false, null, null, 0L, null, false, null, false,
                           false, null, null, null, null, false, false, null, false, false, false, false, null,
                           null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                           null, null, null, VariantMapper.timelineAt((PlaybackTimelineSnapshot) timeline.snapshot, livePosition), null, null, false, null, null, false, null,
                           null, -1, -1, 8111));
                  }
               }
               session.decoderFactory.refresh();
               return UnitValue.INSTANCE;
            }
         case 7:
            {
               long position = ((Number) arg).longValue();
               // Starts a request at the given position with the second argument false and returns
               // whatever startRequest returns, not the unit value.
               return ((ChannelRepository) this.boundReceiver).getPlayerSession().startRequest(position, false);
            }
         case 8:
            {
               long millis = ((Number) arg).longValue();
               // Formats a millisecond count as a clock string; negative inputs clamp to zero.
               long totalSeconds = millis / 1000L;
               if (totalSeconds < 0L) {
                  totalSeconds = 0L;
               }

               // Example: 3,725,000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds,
               // shown as "1:02:05". The value 65,000 ms has no hours and is shown as "01:05".
               long hours = totalSeconds / 3600L;
               long minutes = totalSeconds % 3600L / 60L;
               long seconds = totalSeconds % 60L;
               // Hours appear only when non-zero and are not zero-padded. Minutes and seconds are
               // always two digits.
               if (hours > 0L) {
                  return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{hours, minutes, seconds}, 3));
               }

               return String.format("%02d:%02d", Arrays.copyOf(new Object[]{minutes, seconds}, 2));
            }
         case 9:
            {
               Network network = (Network) arg;
               // Returns the link properties that the bound ConnectivityManager reports for the
               // given network, which may be null.
               return ((ConnectivityManager) this.boundReceiver).getLinkProperties(network);
            }
         case 10:
            {
               String text = (String) arg;
               MainActivity activity = (MainActivity) this.boundReceiver;
               // Forwards the string to the activity unchanged, and then does nothing else.
               activity.cancelCapabilityScan(text);
               return UnitValue.INSTANCE;
            }
         case 11:
            {
               String text = (String) arg;
               MainActivity activity = (MainActivity) this.boundReceiver;
               activity.cancelImportPreviewCache(text);
               return UnitValue.INSTANCE;
            }
         case 12:
            {
               LegalDocument document = (LegalDocument) arg;
               Context context = (MainActivity) this.boundReceiver;
               Intent intent = new Intent(context, LegalDocumentActivity.class);
               // Reads the saved app locale tag from the "xptv_locale" preferences. A missing tag
               // leaves the documents in the default "zh-CN" language.
               String storedTag = context.getSharedPreferences("xptv_locale", 0).getString("app_locale_tag", null);
               String lang = "zh-CN";
               String localeTag = "";
               String trimmedTag;
               if (storedTag != null) {
                  // Trimming lets a tag saved with stray whitespace still match.
                  trimmedTag = StringsKt.trim(storedTag).toString();
               } else {
                  trimmedTag = null;
               }

               // Only a stored "en" tag switches the documents to English
               if (trimmedTag != null) {
                  // The hash switch only narrows the candidates, and equals confirms the exact
                  // tag. An empty tag or any unrecognised tag leaves localeTag empty.
                  int hashCode = trimmedTag.hashCode();
                  if (hashCode != 0) {
                     if (hashCode != 3241) {
                        if (hashCode == 115813226 && trimmedTag.equals("zh-CN")) {
                           localeTag = "zh-CN";
                        }
                     } else if (trimmedTag.equals("en")) {
                        localeTag = "en";
                     }
                  } else {
                     trimmedTag.equals("");
                  }
               }

               if (localeTag.equals("en")) {
                  lang = "en-US";
               }

               // The first LegalDocument constant maps to "user-agreement" and the second to
               // "privacy-policy". Any other ordinal hits the unreachable assertion and returns
               // null without starting an activity.
               int ordinal = document.ordinal();
               String path;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     Assertions.unreachable();
                     return outcome;
                  }

                  path = "privacy-policy";
               } else {
                  path = "user-agreement";
               }

               // Example: for the second document with a stored "en" tag, the URL extra ends in
               // "/legal/privacy-policy?lang=en-US".
               context.startActivity(intent.putExtra("xyz.nb9.xptv.extra.LEGAL_DOCUMENT_URL",
                     LegalDocumentHost.baseUrl() + "/legal/" + path + "?lang=" + lang));
               outcome = UnitValue.INSTANCE;
               return outcome;
            }
         case 13:
            {
               String text = (String) arg;
               MainActivity activity = (MainActivity) this.boundReceiver;
               // Shows the text through the activity's toast helper.
               activity.showToast(text);
               return UnitValue.INSTANCE;
            }
         case 14:
            {
               DiagnosticsReport report = (DiagnosticsReport) arg;
               MainActivity activity = (MainActivity) this.boundReceiver;
               // With consent already granted, the report is submitted at once. Otherwise the
               // consent dialog is shown with a deferred action that holds the report.
               if (DiagnosticsManager.getConsentState() == ConsentState.GRANTED) {
                  DiagnosticsManager.submit(report);
               } else {
                  activity.showDiagnosticsConsentDialog(new DeferredAction(8, report));
               }

               return UnitValue.INSTANCE;
            }
         case 15:
            {
               FeedbackRequest request = (FeedbackRequest) arg;
               MainActivity activity = (MainActivity) this.boundReceiver;
               Dialog shownDialog = activity.secondaryDialog;
               // Checking for a dialog that is still showing stops a second feedback dialog from
               // stacking on top of the first.
               if (shownDialog == null || !shownDialog.isShowing()) {
                  String[] reasons = {activity.getString(R.string.playback_feedback_reason_picture_abnormal),
                        activity.getString(R.string.playback_feedback_reason_stutter),
                        activity.getString(R.string.playback_feedback_reason_no_video),
                        activity.getString(R.string.playback_feedback_reason_no_audio),
                        activity.getString(R.string.playback_feedback_reason_other)};
                  // One SelectionHolder is shared by the list click handler and the submit button,
                  // so the submit handler sees the reason the user last checked.
                  SelectionHolder selection = new SelectionHolder(1);
                  DialogBuilder builder = new DialogBuilder(activity);
                  DialogParams params = builder.params;
                  params.title = params.context.getText(R.string.playback_feedback_title);
                  CharSequence[] items = (CharSequence[]) reasons;
                  // The initially checked row comes from the holder, so the radio list and the
                  // holder agree when the dialog opens.
                  int checkedItem = selection.selectedIndex;
                  ChoiceClickHandler onItemClick = new ChoiceClickHandler(3, selection);
                  params.items = items;
                  params.onItemClick = onItemClick;
                  params.checkedItem = checkedItem;
                  params.singleChoice = true;
                  // Cancel has no listener of its own. Back-press cancellation goes to the
                  // DialogCancelListener set just below.
                  DialogBuilder withButtons = builder.setPositiveButton(R.string.playback_feedback_submit, new ButtonClickHandler(selection, 1, request))
                        .setNegativeButton(R.string.playback_feedback_cancel, null);
                  DialogCancelListener onCancel = new DialogCancelListener(1, activity);
                  withButtons.params.onCancel = onCancel;
                  AppDialog dialog = withButtons.create();
                  // The dismiss listener receives the activity.
                  dialog.setOnDismissListener(new DismissListener(activity, 1));
                  dialog.show();
                  // Storing the dialog here is what lets the check at the top of this branch
                  // detect it on the next request.
                  activity.secondaryDialog = dialog;
               }

               return UnitValue.INSTANCE;
            }
         case 16:
            {
               MotionEvent event = (MotionEvent) arg;
               NativeScreenView overlay = (NativeScreenView) this.boundReceiver;
               ChannelPanelView channelPanel = overlay.menuOverlay;
               // A visibility of 0 is View.VISIBLE. The branch returns true when the touch lands
               // inside the visible channel panel's group list, channel list, source list or
               // search box.
               if (channelPanel.getVisibility() != 0
                     || !ObjectsUtil.isEventInside(channelPanel.groupList, event) && !ObjectsUtil.isEventInside(channelPanel.channelList, event)
                     && !ObjectsUtil.isEventInside(channelPanel.sourceList, event) && !ObjectsUtil.isEventInside(channelPanel.searchBox, event)) {
                  SettingsPane settingsPane = overlay.settingsView;
                  // If the channel panel does not claim the touch, the visible settings pane can
                  // still claim it through its navigation list, detail list or input overlay.
                  if (settingsPane.getVisibility() == 0 && (ObjectsUtil.isEventInside(settingsPane.navList, event)
                        || ObjectsUtil.isEventInside(settingsPane.detailList, event) || ObjectsUtil.isEventInside(settingsPane.inputOverlay, event))) {
                     result = true;
                  }
               } else {
                  result = true;
               }

               return result;
            }
         case 17:
            {
               GestureType command = (GestureType) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               // Commands are ignored, and false is returned, while a settings item is being
               // edited.
               if (controller.screen.getSettingsView().editTarget == null) {
                  LiveTvUiState uiState = controller.host.getUiState();
                  // The destination's ordinal picks how the command becomes a key code. Ordinals 0
                  // and 2 use the default mapping, 1 remaps a single command to back, and 3 uses a
                  // fixed D-pad table.
                  int ordinal = PlaylistUtils.resolveDestination(uiState.isSettingsOpen, uiState.playbackOverlayState.visible, controller.menuModel.visible).ordinal();
                  // Android key codes: 4 = back, 19/20/21 = D-pad up/down/left, 23 = D-pad center
                  Integer keyCode;
                  if (ordinal != 0) {
                     if (ordinal == 1) {
                        // Commands mapped to 1 in the command table become back. All other
                        // commands fall through to the default mapping.
                        switch (RemoteCommandMappings.commandMap[command.ordinal()]) {
                           case 1:
                              keyCode = 4;
                              break;
                           default:
                              keyCode = ObjectsUtil.keyCodeFor(command);
                              break;
                        }
                     } else if (ordinal != 2) {
                        if (ordinal != 3) {
                           Assertions.unreachable();
                           return outcome;
                        }

                        // Command ordinals 0 and 1 keep the centre key. Ordinals 2, 3, 6 and 7
                        // become left, 4 becomes down, and 5 becomes up. Any other ordinal returns
                        // null.
                        keyCode = 23;
                        switch (command.ordinal()) {
                           case 0:
                           case 1:
                              break;
                           case 2:
                           case 3:
                           case 6:
                           case 7:
                              keyCode = 21;
                              break;
                           case 4:
                              keyCode = 20;
                              break;
                           case 5:
                              keyCode = 19;
                              break;
                           default:
                              Assertions.unreachable();
                              return outcome;
                        }
                     } else {
                        keyCode = ObjectsUtil.keyCodeFor(command);
                     }
                  } else {
                     keyCode = ObjectsUtil.keyCodeFor(command);
                  }

                  // A null key code, when the mapping yields none, leaves the result false, so the
                  // command counts as unhandled.
                  if (keyCode != null) {
                     result = controller.sendKey(keyCode);
                  }
               }

               outcome = result;
               return outcome;
            }
         case 18:
            // Returns the Registration handle, not the unit value.
            return this.registerObserver(arg);
         case 19:
            return this.registerListener(arg);
         case 20:
            {
               OverlayAction action = (OverlayAction) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               // The overlay is refreshed only when it is visible and the controller reports that
               // it handled the action.
               if (controller.host.getUiState().playbackOverlayState.visible && controller.handleOverlayAction(action)) {
                  controller.refreshOverlay();
               }

               return UnitValue.INSTANCE;
            }
         case 21:
            {
               String query = (String) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               FocusRequest focus = controller.menuModel;
               PanelState panelState = controller.panelStateOf(controller.host.getUiState());
               // Searches the channels of the current panel state. The menu is then switched to
               // the search tab with the query and the matches.
               List matches = StatsReporter.search(query, panelState.channels);
               PanelTab tab = PanelTab.SEARCH;
               // Example: if channel "c7" has focus and is among the matches, it stays selected.
               // If it was filtered out, selection moves to the first match, or to null when there
               // are no matches.
               String currentId = focus.focusId;
               if (currentId != null) {
                  found: {
                     notFound: {
                        if (!matches.isEmpty()) {
                           Iterator iterator = matches.iterator();
                           do {
                              if (!iterator.hasNext()) {
                                 break notFound;
                              }
                           } while (!ObjectsUtil.areEqual(((PlaylistChannel) iterator.next()).id, currentId));
                           break found;
                        }
                     }
                     // Reached when there are no matches or none has the focused id. This drops
                     // through to the first-match fallback.
                     currentId = null;
                  }

                  // Keep the current selection when it is still among the matches
                  if (currentId != null) {
                     selectedId = currentId;
                     controller.menuModel = FocusRequest.copy(focus, false, null, tab, null, null, selectedId, null, null, query, matches, null, null, 3291);
                     controller.render();
                     return UnitValue.INSTANCE;
                  }
               }

               PlaylistChannel first = (PlaylistChannel) ListUtils.firstOrNull(matches);
               if (first != null) {
                  selectedId = first.id;
                  outcome = selectedId;
               }

               // The visible flag is passed as false.
               controller.menuModel = FocusRequest.copy(focus, false, null, tab, null, null, selectedId, null, null, query, matches, null, null, 3291);
               controller.render();
               return UnitValue.INSTANCE;
            }
         case 22:
            {
               boolean enabled = (Boolean) arg;
               ((ToggleHandler) this.boundReceiver).onToggle(enabled);
               return UnitValue.INSTANCE;
            }
         case 23:
            {
               AudioTrackSelection selection = (AudioTrackSelection) arg;
               ChannelRepository repository = (ChannelRepository) this.boundReceiver;
               // Keeps at most one audio selection per source and stream pair. An earlier entry
               // for the same pair is dropped and the new one is appended at the end.
               Iterable existing = repository.playbackState.selectedLineAudioTracks;
               ArrayList remaining = new ArrayList<>();
               for (Object item : existing) {
                  AudioTrackSelection other = (AudioTrackSelection) item;
                  // Example: for [A(s1,u1), B(s2,u2)] plus A2(s1,u1), the result is [B, A2].
                  if (ObjectsUtil.areEqual(other.sourceId, selection.sourceId) && ObjectsUtil.areEqual(other.streamUrl, selection.streamUrl)) {
                     continue;
                  }

                  remaining.add(item);
               }

               ArrayList updated = ListUtils.plus(remaining, selection);
               // Nothing happens when the rebuilt list equals the stored one.
               if (!updated.equals(repository.playbackState.selectedLineAudioTracks)) {
                  // A read-only repository skips persisting the list. The UI update below still
                  // runs for a changed list.
                  if (!repository.isReadOnly) {
                     PlaybackState state = repository.playbackState;
                     repository.updatePlaybackState(PlaybackState.copy$default(state, null, null, null, null, false, false, false, false, false, null, null, null,
                           null, null, null, null, null, updated, null, false, null, null, 0L, null, false, null,
                           false, null, null, 536739839));
                  }

                  PlaylistChannel current = repository.getUiState().selectedChannel;
                  // Applies the selection to the UI only when the selected channel has the same
                  // playlist source and stream URL.
                  if (current != null && ObjectsUtil.areEqual(current.playlistSourceId, selection.sourceId) && ObjectsUtil.areEqual(current.streamUrl, selection.streamUrl)) {
                     repository.updateUiState(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false,
                           false, false, false, null, null, null, false, null, null, null, null, null, null,
                           null, null, null, null, null, null, false, null, null, 0L, null, false, null, false,
                           false, null, null, null, null, false, false, null, false, false, false, false, null,
                           null, null, null, null, null, selection, null, null, null, null, null, null, null, null,
                           null, null, null, null, null, null, false, null, null, false, null, null, -1,
                           -16777217, 8191));
                  }
               }

               return UnitValue.INSTANCE;
            }
         case 24:
            {
               PersistedLineSubtitleSelection selection = (PersistedLineSubtitleSelection) arg;
               ChannelRepository repository = (ChannelRepository) this.boundReceiver;
               // Follows the same replace-and-append rule as the audio branch, but for subtitle
               // selections.
               Iterable existing = repository.playbackState.selectedLineSubtitles;
               ArrayList remaining = new ArrayList<>();
               for (Object item : existing) {
                  PersistedLineSubtitleSelection other = (PersistedLineSubtitleSelection) item;
                  if (ObjectsUtil.areEqual(other.sourceId, selection.sourceId) && ObjectsUtil.areEqual(other.streamUrl, selection.streamUrl)) {
                     continue;
                  }

                  remaining.add(item);
               }

               ArrayList updated = ListUtils.plus(remaining, selection);
               // Persisting requires both a changed list and a writable repository.
               if (!updated.equals(repository.playbackState.selectedLineSubtitles) && !repository.isReadOnly) {
                  PlaybackState state = repository.playbackState;
                  repository.updatePlaybackState(PlaybackState.copy$default(state, null, null, null, null, false, false, false, false, false, null, null, null,
                        null, null, null, null, null, null, updated, false, null, null, 0L, null, false, null,
                        false, null, null, 536608767));
               }

               // Unlike the audio branch, the UI update here is not gated on the list having
               // changed, so resending an identical selection still rewrites the UI state.
               PlaylistChannel current = repository.getUiState().selectedChannel;
               if (ObjectsUtil.areEqual(current != null ? current.playlistSourceId : outcome, selection.sourceId) && ObjectsUtil.areEqual(current.streamUrl, selection.streamUrl)) {
                  repository.updateUiState(LiveTvUiState.copy(repository.getUiState(), false, false, null, null, null, null, null, null, null, false, false, false,
                        false, false, null, null, null, false, null, null, null, null, null, null, null, null,
                        null, null, null, null, false, null, null, 0L, null, false, null, false, false, null,
                        null, null, null, false, false, null, false, false, false, false, null, null, null,
                        null, null, null, null, selection, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, false, null, null, false, null, null, -1, -33554433, 8191));
               }

               return UnitValue.INSTANCE;
            }
         case 25:
            {
               PanelTab tab = (PanelTab) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               FocusRequest focus = controller.menuModel;
               if (focus.visible) {
                  // Only a visible menu reacts. It switches to rail mode on the given tab, and
                  // then normalizedFocus recomputes focus for that tab before render.
                  controller.menuModel = FocusRequest.copy(focus, false, PanelMode.RAIL, tab, null, null, null, null, null, null, null, null, null, 4089);
                  controller.menuModel = controller.normalizedFocus(false);
                  controller.render();
               }

               return UnitValue.INSTANCE;
            }
         case 26:
            {
               Action action = (Action) arg;
               ((ActionDispatcher) this.boundReceiver).dispatch(action);
               return UnitValue.INSTANCE;
            }
         case 27:
            {
               String target = (String) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               FocusRequest focus = controller.menuModel;
               if (focus.visible) {
                  // Moves focus to the target within the current panel state and switches the menu
                  // to channel mode, with the visible flag passed as false.
                  controller.menuModel = FocusRequest.copy(PanelFocus.focusOn(focus, controller.panelStateOf(controller.host.getUiState()), target), false, PanelMode.CHANNELS, null, null, null, null, null,
                        null, null, null, null, null, 4093);
                  controller.render();
               }

               return UnitValue.INSTANCE;
            }
         case 28:
            {
               String target = (String) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               FocusRequest focus = controller.menuModel;
               if (focus.visible) {
                  // Works the same way as case 27, but switches to group mode.
                  controller.menuModel = FocusRequest.copy(PanelFocus.focusOn(focus, controller.panelStateOf(controller.host.getUiState()), target), false, PanelMode.GROUPS, null, null, null, null, null, null,
                        null, null, null, null, 4093);
                  controller.render();
               }

               return UnitValue.INSTANCE;
            }
         default:
            {
               PlaylistChannel channel = (PlaylistChannel) arg;
               LivePlaybackController controller = (LivePlaybackController) this.boundReceiver;
               FocusRequest focus = controller.menuModel;
               if (focus.visible) {
                  // Handles a channel pick from a visible menu. The copy passes the visible flag
                  // as false, and focus returns to the screen.
                  controller.menuModel = FocusRequest.copy(focus, false, null, null, null, null, null, null, null, null, null, null, null, 4094);
                  controller.screen.requestFocus();
                  LivePlaybackController.applyStateDefaults(controller, null, 3);
                  // The panel is hidden before the channel work starts, and that work runs
                  // asynchronously on the controller's coroutine scope.
                  controller.hidePanel();
                  CoroutineBuildersKt.launch(controller.scope, null, new ControllerTask(controller, channel, null, 1), 3);
               }

               return UnitValue.INSTANCE;
            }
      }
   }
}
