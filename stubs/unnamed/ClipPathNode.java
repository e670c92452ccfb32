// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VClipPath: a path that clips what follows it.
package unnamed;

public final class ClipPathNode extends PathNode {
    public ClipPathNode() {
    }

    public ClipPathNode(ClipPathNode copy) {
        super(copy);
    }
}
