/*
 * Passes each audio routing change to its owner by posting a SwitchRunnable with the owner and the
 * AudioRouting to the SharedUtils executor. Changes are skipped while the owner's routingCallback
 * is null.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingChangeListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingOwner owner;

    public RoutingChangeListener(RoutingOwner owner) {
        this.owner = owner;
    }

    @Override // android.media.AudioRouting.OnRoutingChangedListener
    public final void onRoutingChanged(AudioRouting audioRouting) {
        RoutingOwner routingOwner = this.owner;
        if (routingOwner.routingCallback == null) {
            return;
        }
        SharedUtils.getExecutor().execute(new SwitchRunnable(routingOwner, 5, audioRouting));
    }
}
