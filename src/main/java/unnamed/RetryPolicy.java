/*
 * Holds the retry switches and the excluded codes as given; the set is stored by reference, so
 * later changes to it show through here.
 */
package unnamed;

import java.util.Set;

/** Whether a failed attempt may be retried: on at all, stopped past the limit, and the codes never retried. */
public final class RetryPolicy {
    public final boolean enabled;
    public final boolean stopOnExceeded;
    public final Set excludedCodes;

    public RetryPolicy(boolean enabled, boolean stopOnExceeded, Set excludedCodes) {
        this.enabled = enabled;
        this.stopOnExceeded = stopOnExceeded;
        this.excludedCodes = excludedCodes;
    }
}
