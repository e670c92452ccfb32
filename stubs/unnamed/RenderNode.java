// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VObject: a group or path of a vector's tree.
package unnamed;

public abstract class RenderNode {
}
