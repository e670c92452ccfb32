// Stand-in for Material's ShapeAppearanceModel.Builder, as the renamed build calls it.
package unnamed;

public final class ShapeModelBuilder {
    public EdgeTreatment edgeTreatment = new EdgeTreatment();

    public ShapeModel build() {
        return new ShapeModel(this);
    }
}
