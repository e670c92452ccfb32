/*
 * Runs the remote's deferred actions and picks the behaviour by kind. Kind 0 fires the held single
 * press. Any other kind commits the typed channel digits as a channel index and then resets the
 * entry.
 */
package unnamed;

/**
 * The delayed tasks of remote input. Kind 0 sends a LongPressHandler's waiting single press;
 * kind 1 commits a channel number entry (a StreamSourceManager in its number-input role).
 */
public final class SingleTapRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SingleTapRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((LongPressHandler) target).fireSingleTap();
            return;
        }
        // The entry's digits still waiting select their channel when the pause runs out; a number
        // that already selected its channel only clears the display.
        StreamSourceManager entry = (StreamSourceManager) target;
        // Only the task the entry still holds as pending may commit; a task replaced by a newer
        // one returns without touching the digits.
        if (entry.pending != this) {
            return;
        }
        String digits = (String) entry.clock;
        entry.pending = null;
        if (digits != null && !digits.isEmpty()) {
            int channelCount = ((Number) ((ValueSupplier) entry.secondary).invoke()).intValue();
            int number = Integer.parseInt(digits);
            // Digits "12" with 40 channels select index 11. "0" or "57" select nothing, and the
            // entry is still reset.
            if (1 <= number && number <= channelCount) {
                ((UiActionCallback) entry.server).invoke(number - 1);
            }
        }
        entry.reset();
    }
}
