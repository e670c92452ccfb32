// Stand-in for Media3's DefaultLoadErrorHandlingPolicy, as the renamed build calls it; it is the served policy.
package unnamed;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;

public final class LoadPolicy extends DefaultLoadErrorHandlingPolicy {
    public LoadPolicy(int minimumLoadableRetryCount) {
        super(minimumLoadableRetryCount);
    }
}
