/*
 * Animation evaluator that blends two path node arrays of matching shape. Each value is written as
 * a linear mix into a reused array, which is what the method returns.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class PathDataEvaluator implements TypeEvaluator {
    /**
     * Reused output array, replaced by a deep copy of the start nodes whenever it cannot morph
     * into them.
     */
    public PathParser[] pathData;

    @Override // android.animation.TypeEvaluator
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        PathParser[] startNodes = (PathParser[]) startValue;
        PathParser[] endNodes = (PathParser[]) endValue;
        // Incompatible endpoints go to Preconditions.fail, and null is returned only if that call
        // returns.
        if (!Bits.canMorph(startNodes, endNodes)) {
            Preconditions.fail("Can't interpolate between two incompatible pathData");
            return null;
        }
        if (!Bits.canMorph(this.pathData, startNodes)) {
            this.pathData = Bits.deepCopyNodes(startNodes);
        }
        for (int i = 0; i < startNodes.length; i++) {
            PathParser target = this.pathData[i];
            PathParser start = startNodes[i];
            PathParser end = endNodes[i];
            target.getClass();
            target.type = start.type;
            for (int j = 0; j < start.values.length; j++) {
                // Linear interpolation: start 10 and end 20 at fraction 0.25 give 0.75*10 +
                // 0.25*20 = 12.5.
                float startPart = (1.0f - fraction) * start.values[j];
                target.values[j] = end.values[j] * fraction + startPart;
            }
        }
        // The same array object is returned on each call, so a kept result changes on the next
        // evaluation.
        return this.pathData;
    }
}
