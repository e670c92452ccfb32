/*
 * Holds precomputed viewing-condition constants for a CAM16-style colour appearance model, with
 * one shared DEFAULT built in the static block from a white point, a 3×3 adaptation matrix and a
 * luminance constant supplied by AppUtils2. The block turns the white point into cone-like RGB,
 * derives a clamped degree of adaptation and per-channel gains, computes a luminance adaptation
 * factor, and feeds the compressed white response into the achromatic term. The constructor only
 * stores what it is given.
 */
package unnamed;

public final class ColorAppearanceParams {
    public static final ColorAppearanceParams DEFAULT;
    public final float achromaticResponse;
    public final float adaptingLuminance;
    public final float brightnessInduction;
    public final float chromaticInduction;
    public final float chromaticInductionFactor;
    public final float fourthRootOfLuminance;
    public final float luminanceAdaptationFactor;
    /**
     * Holds the array reference as passed, so anyone reading DEFAULT.rgbFactors gets the same
     * array DEFAULT uses.
     */
    public final float[] rgbFactors;
    public final float surroundImpact;
    public final float zFactor;

    static {
        float[] whitePoint = AppUtils2.d65WhitePoint;
        float adaptingLuminance = (float) (AppUtils2.pixelScaleConstant() * 63.66197723675813 / 100.0);
        float[][] matrix = AppUtils2.cat16Matrix;
        float whiteX = whitePoint[0];
        float whiteY = whitePoint[1];
        float whiteZ = whitePoint[2];
        float[] row0 = matrix[0];
        float rWhite = row0[0] * whiteX + row0[1] * whiteY + row0[2] * whiteZ;
        float[] row1 = matrix[1];
        float gWhite = row1[0] * whiteX + row1[1] * whiteY + row1[2] * whiteZ;
        float[] row2 = matrix[2];
        float bWhite = whiteX * row2[0] + whiteY * row2[1] + whiteZ * row2[2];
        // Gives the degree of adaptation (0.2777778 is 1/3.6). For adaptingLuminance 0 it is about
        // 1 - 0.633 × 0.278 ≈ 0.824, and it rises toward 1 as luminance grows, so the clamp
        // matters only for extreme inputs.
        float adaptation = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * 1.0f;
        if (((double) adaptation) > 1.0d) {
            adaptation = 1.0f;
        } else if (((double) adaptation) < 0.0d) {
            adaptation = 0.0f;
        }
        // Each gain blends full adaptation (100 / white) with none (1). With adaptation 1 and
        // rWhite 95 the gain is about 1.053; with adaptation 0 it is exactly 1.
        float rFactor = 100.0f / rWhite * adaptation + 1.0f - adaptation;
        float gFactor = 100.0f / gWhite * adaptation + 1.0f - adaptation;
        float bFactor = 100.0f / bWhite * adaptation + 1.0f - adaptation;
        float[] rgbFactors = {rFactor, gFactor, bFactor};
        // For adaptingLuminance 0, kFactor and k4 are 1, k4Complement is 0, and
        // luminanceAdaptation ends at 0. Larger luminance shifts the weight onto the cube-root
        // term.
        float kFactor = 1.0f / (5.0f * adaptingLuminance + 1.0f);
        float k4 = kFactor * kFactor * kFactor * kFactor;
        float k4Complement = 1.0f - k4;
        float luminanceAdaptation = 0.1f * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0d) + k4 * adaptingLuminance;
        float backgroundRatio = AppUtils2.pixelScaleConstant() / whitePoint[1];
        double backgroundRatioDouble = backgroundRatio;
        float zFactor = ((float) Math.sqrt(backgroundRatioDouble)) + 1.48f;
        float induction = 0.725f / ((float) Math.pow(backgroundRatioDouble, 0.2d));
        float[] adapted = {(float) Math.pow(rgbFactors[0] * luminanceAdaptation * rWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[1] * luminanceAdaptation * gWhite / 100.0d, 0.42d),
                (float) Math.pow(rgbFactors[2] * luminanceAdaptation * bWhite / 100.0d, 0.42d)};
        float rAdapted = adapted[0];
        float gAdapted = adapted[1];
        float bAdapted = adapted[2];
        // Compresses each channel into a value below 400; an adapted value of 27.13 maps to
        // exactly 200.
        float[] compressed = {rAdapted * 400.0f / (rAdapted + 27.13f), gAdapted * 400.0f / (gAdapted + 27.13f), 400.0f * bAdapted / (bAdapted + 27.13f)};
        float partialSum = compressed[0] * 2.0f + compressed[1];
        float achromaticResponse = (compressed[2] * 0.05f + partialSum) * induction;
        // The first argument puts backgroundRatio into the field named adaptingLuminance. One
        // induction value fills both brightness and chromatic induction, and 0.69 and 1.0 are
        // passed as fixed constants.
        DEFAULT = new ColorAppearanceParams(backgroundRatio, achromaticResponse, induction, induction, 0.69f, 1.0f, rgbFactors, luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25d), zFactor);
    }

    /**
     * Stores each argument in positional order without validation or copying, fArr included.
     */
    public ColorAppearanceParams(float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
        this.adaptingLuminance = f;
        this.achromaticResponse = f2;
        this.brightnessInduction = f3;
        this.chromaticInduction = f4;
        this.surroundImpact = f5;
        this.chromaticInductionFactor = f6;
        this.rgbFactors = fArr;
        this.luminanceAdaptationFactor = f7;
        this.fourthRootOfLuminance = f8;
        this.zFactor = f9;
    }
}
