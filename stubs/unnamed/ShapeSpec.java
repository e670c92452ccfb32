// Stand-in for Material's ShapePath.PathArcOperation: an arc inside the oval left, top, right,
// bottom, from startAngle over sweepAngle degrees.
package unnamed;

public final class ShapeSpec {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float startAngle;
    public float sweepAngle;

    public ShapeSpec(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
