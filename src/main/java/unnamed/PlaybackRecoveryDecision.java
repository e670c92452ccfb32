/*
 * Immutable pairing of a recovery kind with a reason, where either may be null, compared, hashed
 * and printed by both fields.
 */
package unnamed;

public final class PlaybackRecoveryDecision {
    public final RecoveryKind action;
    public final String reason;

    public PlaybackRecoveryDecision(RecoveryKind action, String reason) {
        this.action = action;
        this.reason = reason;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlaybackRecoveryDecision)) return false;
        PlaybackRecoveryDecision that = (PlaybackRecoveryDecision) other;
        if (action != that.action) return false;
        if (!ObjectsUtil.equal(reason, that.reason)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field adds 0 and each step computes result * 31 + field hash, so a decision with
        // both fields null hashes to 0 and one with only a reason hashes to that reason's hash.
        int result = 0;
        RecoveryKind action = this.action;
        result = result * 31 + (action != null ? action.hashCode() : 0);
        String reason = this.reason;
        result = result * 31 + (reason != null ? reason.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PlaybackRecoveryDecision(action=" + action + ", reason=" + reason + ")";
    }
}
