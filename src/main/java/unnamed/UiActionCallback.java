/*
 * Routes one function-reference callback to one of several UI and playback handlers, chosen by
 * kind. The meaning of receiver depends on kind: a LivePlaybackController for 0 to 3, 5 and 6, a
 * ChannelRepository for 4, a PlaybackLayout for 7, a PlaybackStateRepository for 8, and a
 * JitterPacketPool otherwise. Most cases return the unit value; 6, 7 and 8 return a computed
 * result. Arguments are null-checked through getClass, so a null throws NullPointerException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

public final class UiActionCallback extends FunctionRef implements ActionCallback {
    /**
     * Chooses the branch in invoke; it must agree with the type of the receiver passed to the
     * super constructor.
     */
    public final int kind;

    public UiActionCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                PlaylistChannel channel = (PlaylistChannel) obj;
                channel.getClass();
                LivePlaybackController livePlaybackController = (LivePlaybackController) this.receiver;
                FocusRequest menuModel = livePlaybackController.menuModel;
                // Only when the menu is visible: focuses the channel, showing search results if
                // the search tab is open and the channel list otherwise, then redraws the menu.
                if (menuModel.visible) {
                    livePlaybackController.menuModel = FocusRequest.copy(menuModel, false, menuModel.tab == PanelTab.SEARCH ? PanelMode.SEARCH_RESULTS : PanelMode.CHANNELS, null, null, null, channel.id, null, null, null, null, null, null, 4061);
                    livePlaybackController.refreshMenu();
                }
                return unit;
            case 1:
                PlaylistChannel channel2 = (PlaylistChannel) obj;
                channel2.getClass();
                LivePlaybackController livePlaybackController2 = (LivePlaybackController) this.receiver;
                // Needs both a visible menu and the channel preview window setting. It then opens
                // the preview actions with FAVORITE preselected for that channel.
                if (livePlaybackController2.menuModel.visible && livePlaybackController2.host.getUiState().showChannelPreviewWindow) {
                    FocusRequest menuModel2 = livePlaybackController2.menuModel;
                    String channelId = channel2.id;
                    livePlaybackController2.menuModel = FocusRequest.copy(menuModel2, false, PanelMode.PREVIEW_ACTIONS, null, null, null, channelId, null, null, null, null, PanelAction.FAVORITE, null, 3037);
                    livePlaybackController2.refreshMenu();
                }
                return unit;
            case 2:
                String flavorName = (String) obj;
                flavorName.getClass();
                LivePlaybackController livePlaybackController3 = (LivePlaybackController) this.receiver;
                // Text is ignored while the menu is hidden.
                if (livePlaybackController3.menuModel.visible) {
                    livePlaybackController3.onTextEntered(flavorName);
                }
                return unit;
            case 3:
                PanelAction action = (PanelAction) obj;
                action.getClass();
                LivePlaybackController livePlaybackController4 = (LivePlaybackController) this.receiver;
                if (livePlaybackController4.menuModel.visible) {
                    livePlaybackController4.onPanelAction(action);
                }
                return unit;
            case 4:
                String digits = (String) obj;
                digits.getClass();
                ChannelRepository channelRepository = (ChannelRepository) this.receiver;
                channelRepository.getClass();
                // Publishes a new UI state only when the digits change, so repeating the same
                // input creates no new state copy.
                if (!channelRepository.getUiState().channelNumberInputDigits.equals(digits)) {
                    channelRepository.setUiState(LiveTvUiState.copy(channelRepository.getUiState(), false, false, null, null, null, null, null, null, null, false, false, false, false, false, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, 0L, null, false, null, false, false, null, null, null, null, false, false, null, false, false, false, false, null, null, null, null, null, null, null, null, null, null, digits, null, null, null, null, null, null, null, null, null, null, false, null, null, false, null, null, -1, -268435457, 8191));
                }
                return unit;
            case 5:
                int intValue = ((Number) obj).intValue();
                LivePlaybackController livePlaybackController5 = (LivePlaybackController) this.receiver;
                // getOrNull makes an out-of-range index a no-op; for example, index 5 with three
                // channels does nothing. A valid channel hides the menu before the switch starts
                // in the controller's scope.
                PlaylistChannel channel4 = (PlaylistChannel) CollectionsKt.getOrNull(livePlaybackController5.host.getUiState().channels, intValue);
                if (channel4 != null) {
                    livePlaybackController5.hideMenu();
                    CoroutineBuildersKt.launch(livePlaybackController5.scope, null, new ControllerTask(livePlaybackController5, channel4, null, 2), 3);
                }
                return unit;
            case 6:
                ControllerEvent event = (ControllerEvent) obj;
                LivePlaybackController livePlaybackController6 = (LivePlaybackController) this.receiver;
                return livePlaybackController6.handleEvent(event);
            case 7:
                PlaylistChannel channel3 = (PlaylistChannel) obj;
                channel3.getClass();
                PlaybackLayout playbackLayout = (PlaybackLayout) this.receiver;
                ResolvedSource resolvedSource = SourceResolver.resolve(channel3);
                // The render target depends on the layout's hardware decode setting.
                VideoOutputKind outputMode = ExoPlayerFactory.resolveRenderTarget(channel3, playbackLayout.hardwareDecode).outputKind;
                // The preload key combines the channel and source ids, the decoder mode, the
                // transport, the resolved sources and the output kind, so a change in any of them
                // gives a different key.
                return new PreloadTarget(channel3, resolvedSource, new PreloadKey(channel3.id, channel3.sourceId, playbackLayout.decoderMode, playbackLayout.transport, resolvedSource.sources, outputMode));
            case 8:
                PlaybackStateRepository playbackStateRepository = (PlaybackStateRepository) this.receiver;
                playbackStateRepository.getClass();
                AppDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
                // obj is the coroutine continuation; the loader's result is returned as is.
                return new ConfigLoader(playbackStateRepository).load((kotlin.coroutines.Continuation) obj);
            case 9:
                JitterPacket buffer = (JitterPacket) obj;
                buffer.getClass();
                ((JitterPacketPool) this.receiver).release(buffer);
                return unit;
            default:
                // Every kind above 9 behaves the same as kind 9.
                JitterPacket buffer2 = (JitterPacket) obj;
                buffer2.getClass();
                ((JitterPacketPool) this.receiver).release(buffer2);
                return unit;
        }
    }
}
