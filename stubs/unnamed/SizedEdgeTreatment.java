// Stand-in for Material's MarkerEdgeTreatment: an edge with a pointer of the given size at its center.
package unnamed;

public final class SizedEdgeTreatment extends EdgeTreatment {
    public final float size;

    public SizedEdgeTreatment(float size) {
        this.size = size;
    }

    /**
     * The pointer is the part of a square of side size, turned 45 degrees, that lies outside the
     * edge: its tip stands (sqrt(2) - 1) * size out, and its base is twice that wide.
     */
    @Override
    public void setPosition(float length, float center, float interpolation, EdgePath path) {
        float height = (float) (Math.sqrt(2.0d) * size - size);
        path.lineTo(center - height, 0.0f);
        path.lineTo(center, -height);
        path.lineTo(center + height, 0.0f);
        path.lineTo(length, 0.0f);
    }
}
