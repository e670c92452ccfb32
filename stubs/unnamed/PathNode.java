// Stand-in for androidx.vectordrawable's VectorDrawableCompat.VPath: path data with a fill type
// (0 winding, otherwise even-odd).
package unnamed;

public abstract class PathNode extends RenderNode {
    public PathParser[] pathData;
    public String pathName;
    public int fillType;

    public PathNode() {
    }

    public PathNode(PathNode copy) {
        this.pathName = copy.pathName;
        this.fillType = copy.fillType;
        this.pathData = copy.pathData == null ? null : PathParser.deepCopyNodes(copy.pathData);
    }
}
