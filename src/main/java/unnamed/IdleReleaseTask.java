/*
 * A delayed task bound to one PlayerSlot. When it fires, it detaches itself from the slot only if
 * the slot still points to this task, and then runs its command.
 */
package unnamed;

/** Runs a slot's heartbeat once its delay is up; the heartbeat posts the next one while the slot keeps playing. */
public final class IdleReleaseTask implements Runnable {
    public final PlayerSlot slot;
    public final int kind;
    public final kotlin.jvm.functions.Function0 command;

    public IdleReleaseTask(PlayerSlot slot, int kind, kotlin.jvm.functions.Function0 command) {
        this.slot = slot;
        this.kind = kind;
        this.command = command;
    }

    @Override
    public void run() {
        // Cleared first, so the heartbeat can post the next task.
        if (slot.idleRelease == this) {
            slot.idleRelease = null;
            slot.idleView = null;
        }
        // The command runs even after a newer task has replaced this one on the slot; in that case
        // only the clearing is skipped.
        command.invoke();
    }
}
