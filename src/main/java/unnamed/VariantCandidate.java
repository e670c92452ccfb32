/*
 * An immutable, unvalidated triple with no equals override, so two candidates compare by identity.
 */
package unnamed;

/** An HLS variant stream: its pixel count, bandwidth and resolved URL. */
public final class VariantCandidate {
    public final long pixels;
    public final long bandwidth;
    public final String url;

    public VariantCandidate(long pixels, long bandwidth, String url) {
        this.pixels = pixels;
        this.bandwidth = bandwidth;
        this.url = url;
    }
}
