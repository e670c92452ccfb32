// Stand-in for a Media3 media source factory supplier, as the renamed build calls it: the renamed build
// passes only a kind, which is kept.
package unnamed;

public final class MediaSourceProvider {
    public final int kind;

    public MediaSourceProvider(int kind) {
        this.kind = kind;
    }
}
