// Stand-in for Material's ColorUtils (material-color-utilities), as the renamed build calls it.
package unnamed;

public final class ColorUtils {
    static final double[][] XYZ_TO_SRGB = {
            {3.2413774792388685, -1.5376652402851851, -0.49885366846268053},
            {-0.9691452513005321, 1.8758853451067872, 0.04156585616912061},
            {0.05562093689691305, -0.20395524564742123, 1.0571799111220335},
    };

    private ColorUtils() {
    }

    /** An opaque sRGB color from CIE XYZ, with Y of white at 100. */
    public static int argbFromXyz(float x, float y, float z) {
        double[][] m = XYZ_TO_SRGB;
        double linearR = m[0][0] * x + m[0][1] * y + m[0][2] * z;
        double linearG = m[1][0] * x + m[1][1] * y + m[1][2] * z;
        double linearB = m[2][0] * x + m[2][1] * y + m[2][2] * z;
        return 0xFF000000 | (delinearized(linearR) << 16) | (delinearized(linearG) << 8) | delinearized(linearB);
    }

    /** A linear component in 0..100 to an sRGB component in 0..255. */
    static int delinearized(double rgbComponent) {
        double normalized = rgbComponent / 100.0;
        double delinearized = normalized <= 0.0031308 ? normalized * 12.92 : 1.055 * Math.pow(normalized, 1.0 / 2.4) - 0.055;
        long rounded = Math.round(delinearized * 255.0);
        return (int) Math.max(0, Math.min(255, rounded));
    }
}
