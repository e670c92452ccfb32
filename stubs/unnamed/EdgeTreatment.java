// Stand-in for Material's EdgeTreatment: one edge of a shape, drawn into an EdgePath from (0, 0) to (length, 0); negative y points out of the shape.
package unnamed;

public class EdgeTreatment {
    public void setPosition(float length, float center, float interpolation, EdgePath path) {
        path.lineTo(length, 0.0f);
    }
}
