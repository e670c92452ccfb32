/*
 * Value object for the outcome of a programme guide refresh. It holds the channel list, whether an
 * attempt was made, an optional error message, an effective match count and the EpgMode it came
 * from. withErrorMessage builds a new instance with every other field copied, leaving the original
 * unchanged. Equality and hashing cover all five fields.
 */
package unnamed;

import java.util.List;

public final class ProgrammeGuideRefreshResult {
    public final List channels;
    public final boolean attempted;
    public final String errorMessage;
    public final int effectiveMatchCount;
    public final EpgMode origin;

    public ProgrammeGuideRefreshResult(List channels, boolean attempted, String errorMessage, int effectiveMatchCount, EpgMode origin) {
        // channels must be non-null, or getClass() throws NullPointerException. origin is not
        // checked here, but hashCode requires it to be non-null.
        channels.getClass();
        this.channels = channels;
        this.attempted = attempted;
        this.errorMessage = errorMessage;
        this.effectiveMatchCount = effectiveMatchCount;
        this.origin = origin;
    }

    /**
     * Passing null as errorMessage yields a copy with no message.
     */
    public static ProgrammeGuideRefreshResult withErrorMessage(ProgrammeGuideRefreshResult result, String errorMessage) {
        List channels = result.channels;
        boolean attempted = result.attempted;
        int effectiveMatchCount = result.effectiveMatchCount;
        EpgMode origin = result.origin;
        channels.getClass();
        return new ProgrammeGuideRefreshResult(channels, attempted, errorMessage, effectiveMatchCount, origin);
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ProgrammeGuideRefreshResult) {
                ProgrammeGuideRefreshResult other = (ProgrammeGuideRefreshResult) o;
                // channels and errorMessage use the null-tolerant helper; the other fields use ==,
                // so origin is compared by reference.
                if (ObjectsUtil.areEqual(this.channels, other.channels) && this.attempted == other.attempted && ObjectsUtil.areEqual(this.errorMessage, other.errorMessage) && this.effectiveMatchCount == other.effectiveMatchCount && this.origin == other.origin) {
                    return true;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int channelsHash = this.channels.hashCode();
        boolean attempted = this.attempted;
        int attemptedHash;
        // Booleans hash to 1231 or 1237, as Boolean.hashCode does. For example, an empty list
        // (hash 1), attempted true, a null message and count 2 give ((1*31+1231)*31+0)*31+2 =
        // 1212784, which is then multiplied by 31 and added to origin's hash.
        if (attempted) {
            attemptedHash = 1231;
        } else {
            attemptedHash = 1237;
        }

        int result = channelsHash * 31 + attemptedHash;
        String message = this.errorMessage;
        int messageHash;
        // A null message hashes to 0.
        if (message == null) {
            messageHash = 0;
        } else {
            messageHash = message.hashCode();
        }

        return ((result * 31 + messageHash) * 31 + this.effectiveMatchCount) * 31 + this.origin.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProgrammeGuideRefreshResult(channels=");
        sb.append(this.channels);
        sb.append(", attempted=");
        sb.append(this.attempted);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", effectiveMatchCount=");
        sb.append(this.effectiveMatchCount);
        sb.append(", origin=");
        sb.append(this.origin);
        sb.append(')');
        return sb.toString();
    }
}
