// Stand-in for AndroidX's PathParser.PathDataNode, under another name the renamed build gives it.
package unnamed;

public final class PathDataNode extends PathParser {
    public PathDataNode(char type, float[] values) {
        super(type, values);
    }

    public PathDataNode(PathParser other) {
        super(other);
    }
}
