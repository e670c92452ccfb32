/*
 * Asks the player's handler to process message 2 when a session is active or a refresh is pending.
 */
package unnamed;

public final class PlayerUpdater {
    public final PlayerEngine player;

    public PlayerUpdater(PlayerEngine playerEngine) {
        this.player = playerEngine;
    }

    public final void refresh() {
        PlayerEngine playerEngine = this.player;
        if (playerEngine.sessionActive) {
            // Dereferences the session only to fail fast if an active session has none.
            playerEngine.session.getClass();
        } else if (!playerEngine.pendingRefresh) {
            return;
        }
        playerEngine.handler.sendEmptyMessage(2);
    }
}
