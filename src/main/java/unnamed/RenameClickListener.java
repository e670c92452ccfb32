/*
 * Click listener for a track choice in a selection popup. It makes the player select one track of
 * a group, records the chosen track id for one kind of host and closes the popup.
 */
package unnamed;

import android.view.View;

public final class RenameClickListener implements View.OnClickListener {
    public final TrackDialogHost dialogHost;
    public final PositionSource player;
    public final TrackGroup channelSource;
    public final TrackReference renameRequest;

    public RenameClickListener(TrackDialogHost dialogHost, PositionSource player, TrackGroup channelSource, TrackReference renameRequest) {
        this.dialogHost = dialogHost;
        this.player = player;
        this.channelSource = channelSource;
        this.renameRequest = renameRequest;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerPosition playerPosition = (PlayerPosition) this.player;
        // All of this, including dismissing the popup, happens only when the player reports
        // command 29 as available; otherwise the click does nothing.
        if (playerPosition.isCommandAvailable(29)) {
            SelectionParameters parameters = (SelectionParameters) playerPosition.getParameters();
            // getClass() throws NullPointerException on null parameters before any builder is
            // made.
            parameters.getClass();
            SelectionParametersBuilder builder = new SelectionParametersBuilder();
            // The builder starts from a copy of the current parameters, so existing settings carry
            // over into the new ones.
            builder.copyFrom(parameters);
            TrackReference trackReference = this.renameRequest;
            IndexList trackIndices = ListFactory.of(trackReference.trackIndex);
            TrackGroup trackGroup = this.channelSource;
            builder.addOverride(new IndexedTrackSelection(trackGroup.group, trackIndices));
            // Passing false enables the track's type in case it was disabled.
            builder.setTrackTypeDisabled(trackReference.format.group.trackType, false);
            playerPosition.setParameters(builder.build());
            String trackId = trackReference.trackId;
            TrackDialogHost host = this.dialogHost;
            // Only hosts of kind 0 record the id, in slot 1 of the owner's trackIds; hosts of
            // other kinds only dismiss the popup.
            switch (host.kind) {
                case 0:
                    host.owner.selection.trackIds[1] = trackId;
                    break;
                default:
                    break;
            }
            host.adapter.popup.dismiss();
        }
    }
}
