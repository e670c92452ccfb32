// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VGroup: a transformed group of paths
// and subgroups. groupMatrix is the parent's matrix times localMatrix, rewritten on each draw.
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class GroupNode extends RenderNode {
    public final Matrix groupMatrix;
    public final ArrayList children;
    public float rotate;
    public float pivotX;
    public float pivotY;
    public float scaleX;
    public float scaleY;
    public float translateX;
    public float translateY;
    public final Matrix localMatrix;
    public String groupName;

    public GroupNode() {
        this.groupMatrix = new Matrix();
        this.children = new ArrayList();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.localMatrix = new Matrix();
    }

    /** A deep copy of the group's tree; every named group and path is put into names. */
    public GroupNode(GroupNode copy, NameMap names) {
        this.groupMatrix = new Matrix();
        this.children = new ArrayList();
        this.rotate = copy.rotate;
        this.pivotX = copy.pivotX;
        this.pivotY = copy.pivotY;
        this.scaleX = copy.scaleX;
        this.scaleY = copy.scaleY;
        this.translateX = copy.translateX;
        this.translateY = copy.translateY;
        // Theme attributes and changing configurations are not copied here, though VGroup's copy
        // constructor carries both over.
        this.groupName = copy.groupName;
        if (this.groupName != null) {
            names.put(this.groupName, this);
        }
        this.localMatrix = new Matrix(copy.localMatrix);
        for (Object child : copy.children) {
            if (child instanceof GroupNode) {
                this.children.add(new GroupNode((GroupNode) child, names));
            } else {
                PathNode path;
                if (child instanceof TrimmedPathNode) {
                    path = new TrimmedPathNode((TrimmedPathNode) child);
                } else if (child instanceof ClipPathNode) {
                    path = new ClipPathNode((ClipPathNode) child);
                } else {
                    throw new IllegalStateException("Unknown object in the tree!");
                }
                this.children.add(path);
                if (path.pathName != null) {
                    names.put(path.pathName, path);
                }
            }
        }
    }
}
