// Stand-in for Material's OffsetEdgeTreatment: another edge treatment with its center moved by offset.
package unnamed;

public final class OffsetEdgeTreatment extends EdgeTreatment {
    public final EdgeTreatment other;
    public final float offset;

    public OffsetEdgeTreatment(EdgeTreatment other, float offset) {
        this.other = other;
        this.offset = offset;
    }

    @Override
    public void setPosition(float length, float center, float interpolation, EdgePath path) {
        other.setPosition(length, center - offset, interpolation, path);
    }
}
