/*
 * Corner size as a fraction of a rectangle's shorter side, so 0.5 on a 200x80 rectangle gives 40.
 * Equality and hashing use only the fraction.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSizing {
	public final float fraction;

	public RelativeCornerSize(float fraction) {
		this.fraction = fraction;
	}

	@Override
	public final float getCornerSize(RectF rectF) {
		return Math.min(rectF.width(), rectF.height()) * this.fraction;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RelativeCornerSize)) {
			return false;
		} else {
			return this.fraction == ((RelativeCornerSize)other).fraction;
		}
	}

	@Override
	public final int hashCode() {
		// Boxes the single float, so the hash is 31 plus the Float hash of the fraction.
		Object[] values = new Object[] { this.fraction };
		return Arrays.hashCode(values);
	}
}
