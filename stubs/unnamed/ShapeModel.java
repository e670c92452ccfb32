// Stand-in for Material's ShapeAppearanceModel: the shape a BaseDrawable fills, a rectangle whose bottom edge is edgeTreatment.
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

public final class ShapeModel {
    public final EdgeTreatment edgeTreatment;

    public ShapeModel(ShapeModelBuilder builder) {
        this.edgeTreatment = builder.edgeTreatment;
    }

    /** Material's shape attributes are not among this build's resources, so a style gives the plain rectangle. */
    public static ShapeModelBuilder builder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return new ShapeModelBuilder();
    }

    public ShapeModelBuilder toBuilder() {
        ShapeModelBuilder builder = new ShapeModelBuilder();
        builder.edgeTreatment = edgeTreatment;
        return builder;
    }
}
