/*
 * Routes a view click to one of several actions, chosen by an integer kind that is fixed at
 * construction and applied to an untyped target. Each case casts the target to the type it needs.
 * Most cases call a single method on it. The choice dialog cases instead rebuild the player's
 * track selection parameters from its current ones, update dialog state and dismiss the dialog.
 * Kind and target are never checked against each other, so a mismatched pair fails only when
 * clicked.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import xyz.nb9.xptv.R;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 have their own cases, and every other value
     * falls to the default, which treats the target as a BackgroundTask.
     */
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts to; a mismatch throws
     * ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public ControlClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                ((ItemAction) this.target).execute();
                return;
            case 2:
                ((Job) this.target).execute();
                return;
            case 3:
                ((ChoicePopupView) this.target).show();
                return;
            case 4: {
                // The close job may be unset, in which case the click does nothing.
                Job onCloseClicked = ((MediaInfoOverlay) this.target).onCloseClicked;
                if (onCloseClicked != null) {
                    onCloseClicked.execute();
                }
                return;
            }
            case 5: {
                ChoiceDialog overlay = (ChoiceDialog) this.target;
                // Each click flips the expanded flag, so two clicks restore the starting state.
                overlay.setExpanded(!overlay.expanded);
                return;
            }
            case 6: {
                ChoiceDialog choiceDialog = ((ChoiceDialogHost) this.target).choiceDialog;
                PositionSource positionSource = choiceDialog.positionSource;
                // 29: track selection command
                if (positionSource != null && ((PlayerPosition) positionSource).isCommandAvailable(29)) {
                    // Reached only with a player that reports command 29 as available; otherwise
                    // the click leaves the parameters untouched and the dialog open.
                    TrackSelectionParameters trackSelectionParameters = ((PlayerPosition) choiceDialog.positionSource).getTrackSelectionParameters();
                    PositionSource positionSource2 = choiceDialog.positionSource;
                    DefaultTrackSelectorParameters defaultTrackSelectorParameters = (DefaultTrackSelectorParameters) trackSelectionParameters;
                    defaultTrackSelectorParameters.getClass();
                    // Starts from a copy of the player's current parameters, so every setting not
                    // changed below keeps its value.
                    ParametersBuilder parametersBuilder = new ParametersBuilder(defaultTrackSelectorParameters);
                    parametersBuilder.setRendererType(1);
                    parametersBuilder.setRendererDisabled(1, false);
                    TrackSelectionParameters newParameters = parametersBuilder.build();
                    ((PlayerPosition) positionSource2).setTrackSelectionParameters(newParameters);
                    TrackNameProvider trackNameProvider = choiceDialog.trackNames;
                    String string = choiceDialog.getResources().getString(R.string.exo_track_selection_auto);
                    // Index 1 of the name table is replaced with the localized auto label only
                    // after the new parameters have been applied to the player.
                    trackNameProvider.names[1] = string;
                    choiceDialog.dialog.dismiss();
                }
                return;
            }
            case 7: {
                ChoiceItemViewHolder viewHolder = (ChoiceItemViewHolder) this.target;
                ChoiceDialog choiceDialog = viewHolder.choiceDialog;
                RecyclerAdapter bindingAdapter = viewHolder.bindingAdapter;
                // Stays -1 unless the holder is bound and its binding adapter is the same instance
                // the RecyclerView currently uses; a stale holder therefore reaches the dismiss
                // branch.
                int adapterPosition = -1;
                if (bindingAdapter != null) {
                    RecyclerView ownerRecyclerView = viewHolder.ownerRecyclerView;
                    if (ownerRecyclerView != null) {
                        RecyclerAdapter adapter = ownerRecyclerView.getAdapter();
                        if (adapter != null) {
                            int position = viewHolder.ownerRecyclerView.getAdapterPositionInRecyclerView(viewHolder);
                            if (position != -1 && viewHolder.bindingAdapter == adapter) {
                                adapterPosition = position;
                            }
                        }
                    }
                }
                View anchorView = choiceDialog.anchorView;
                // Row 0 passes the dialog's state to select and row 1 passes its host; any other
                // row, including -1, only dismisses.
                if (adapterPosition == 0) {
                    ChoiceDialogState choiceDialogState = choiceDialog.state;
                    // getClass() on a null anchor throws NullPointerException here, before select
                    // runs.
                    anchorView.getClass();
                    choiceDialog.select(choiceDialogState, anchorView);
                } else if (adapterPosition == 1) {
                    ChoiceDialogHost choiceDialogHost = choiceDialog.host;
                    anchorView.getClass();
                    choiceDialog.select(choiceDialogHost, anchorView);
                } else {
                    choiceDialog.dialog.dismiss();
                }
                return;
            }
            case 8: {
                ChoiceDialog choiceDialog = ((ChoiceDialogHost) this.target).choiceDialog;
                PositionSource positionSource3 = choiceDialog.positionSource;
                // Same guard as kind 6: without a player, or without command 29, the click has no
                // effect.
                if (positionSource3 != null && ((PlayerPosition) positionSource3).isCommandAvailable(29)) {
                    TrackSelectionParameters trackSelectionParameters2 = ((PlayerPosition) choiceDialog.positionSource).getTrackSelectionParameters();
                    PositionSource positionSource4 = choiceDialog.positionSource;
                    DefaultTrackSelectorParameters defaultTrackSelectorParameters2 = (DefaultTrackSelectorParameters) trackSelectionParameters2;
                    defaultTrackSelectorParameters2.getClass();
                    ParametersBuilder parametersBuilder2 = new ParametersBuilder(defaultTrackSelectorParameters2);
                    parametersBuilder2.setRendererType(3);
                    // Unlike kind 6, this path also clears the video, audio and text overrides and
                    // leaves the name table alone.
                    parametersBuilder2.clearVideoOverrides();
                    parametersBuilder2.clearAudioOverrides();
                    parametersBuilder2.clearTextOverrides();
                    TrackSelectionParameters newParameters2 = parametersBuilder2.build();
                    ((PlayerPosition) positionSource4).setTrackSelectionParameters(newParameters2);
                    choiceDialog.dialog.dismiss();
                }
                return;
            }
            case 9: {
                OverflowMenuController overflowMenuController = (OverflowMenuController) this.target;
                // prepare runs on every click, even when the view id matches neither overflow
                // button and no animator starts.
                overflowMenuController.prepare();
                if (view.getId() == R.id.exo_overflow_show) {
                    overflowMenuController.showAnimator.start();
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    overflowMenuController.hideAnimator.start();
                }
                return;
            }
            case 10:
                ((InvokeTask) this.target).invoke();
                return;
            // Kinds outside 0 to 10, negative ones included, land here.
            default:
                ((BackgroundTask) this.target).invoke();
                return;
        }
    }
}
