/*
 * Job that runs one of several playback-controller operations chosen by actionId. These post work
 * to the screen, read playlist state, apply controller state, attach the player layer, or clear or
 * turn off the subtitle selection for the active slot. Cases with side effects return
 * UnitValue.INSTANCE; query cases return a boolean, an item count or a status.
 */
package unnamed;

public final class PlayerAction implements Job {
    public final int actionId;
    public final LivePlaybackController owner;

    public PlayerAction(LivePlaybackController owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override // unnamed.Job
    public final Object invoke() {
        Object result;
        switch (this.actionId) {
            // Posts a ControllerRunnable with code 2 to the screen rather than doing the work
            // here.
            case 0:
                LivePlaybackController controller = this.owner;
                controller.screen.post(new ControllerRunnable(controller, 2));
                result = UnitValue.INSTANCE;
                break;
            // Cases 1 and 6 both report whether the playlist has a selected item.
            case 1:
                return Boolean.valueOf(this.owner.host.getPlaylistState().selected != null);
            // Calls applyState with a null value and 1.
            case 2:
                LivePlaybackController.applyState(this.owner, null, 1);
                result = UnitValue.INSTANCE;
                break;
            case 3:
                LivePlaybackController.attachPlayerLayer(this.owner.host, this.owner.screen.getPlayerLayer());
                result = UnitValue.INSTANCE;
                break;
            // Returns the playlist item count boxed, so 3 items give Integer 3.
            case 4:
                return Integer.valueOf(this.owner.host.getPlaylistState().items.size());
            case 5:
                return this.owner.host.getPlaylistState().status;
            case 6:
                return Boolean.valueOf(this.owner.host.getPlaylistState().selected != null);
            // Clears the subtitle selection only when the active slot has a channel stream URL,
            // then passes that URL and the slot's source id to the cleared listener; the
            // controller state is reapplied in every case.
            case 7: {
                PlaybackLayout playerLayer = this.owner.screen.getPlayerLayer();
                PlayerSlot item = playerLayer.activeSlot;
                if (item != null) {
                    // A slot without a channel or URL is skipped, leaving the selection unchanged.
                    String itemKey = item.channel != null ? item.channel.streamUrl : null;
                    if (itemKey != null) {
                        playerLayer.setSubtitleTrackSelection(null);
                        FunctionMarker clearListener = playerLayer.subtitleSelectionClearedListener;
                        if (clearListener != null) {
                            clearListener.invoke(itemKey, item.sourceId);
                        }
                    }
                }
                this.owner.applyCurrentState();
                result = UnitValue.INSTANCE;
                break;
            }
            // Any other id stores an OFF subtitle selection for the active slot's source and
            // stream URL and notifies the selection listener; a null sourceId throws
            // NullPointerException before anything is stored.
            default: {
                PlaybackLayout playerLayer = this.owner.screen.getPlayerLayer();
                PlayerSlot item = playerLayer.activeSlot;
                if (item != null) {
                    String itemKey = item.channel != null ? item.channel.streamUrl : null;
                    if (itemKey != null) {
                        String sourceId = item.sourceId;
                        sourceId.getClass();
                        PersistedLineSubtitleSelection selection = new PersistedLineSubtitleSelection(sourceId, itemKey, ProgramMode.OFF, null, null, null, 0, null);
                        playerLayer.setSubtitleTrackSelection(selection);
                        ActionCallback selectListener = playerLayer.subtitleSelectionListener;
                        if (selectListener != null) {
                            selectListener.invoke(selection);
                        }
                    }
                }
                this.owner.applyCurrentState();
                result = UnitValue.INSTANCE;
                break;
            }
        }
        return result;
    }
}
