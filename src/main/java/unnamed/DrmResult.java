/*
 * Carries either a config or an error, with kind telling a reader which to look at; the
 * constructor does not check that they match.
 */
package unnamed;

/** The DRM settings read for one stream: kind 1 failed with error, 2 gave config, 3 had none. */
public final class DrmResult {
    public final DrmConfig config;
    public final ErrorCode error;
    public final int kind;

    public DrmResult(DrmConfig config, ErrorCode error, int kind) {
        this.config = config;
        this.error = error;
        this.kind = kind;
    }
}
