/*
 * Holds a polynomial over a GaloisField as an int array with the highest-degree coefficient first.
 * The array is trimmed so that index 0 is non-zero, unless the polynomial is the single-element
 * zero {0}. The constructor does the trimming. addOrSubtract combines two polynomials of the same
 * field term by term with XOR and passes the result back through the constructor. toString prints
 * each non-zero term, using the field's logTable to show coefficients as powers of a.
 */
package unnamed;

public final class GenericGFPoly {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * An empty array is rejected before any field is set. An array of length 1, or one with a
     * non-zero first entry, is stored as given, not copied.
     */
    public GenericGFPoly(GaloisField galoisField, int[] coefficients) {
        if (coefficients.length == 0) {
            Assertions2.fail();
            throw null;
        }
        this.field = galoisField;
        int length = coefficients.length;
        if (length <= 1 || coefficients[0] != 0) {
            this.coefficients = coefficients;
            return;
        }
        // Strip leading zero coefficients.
        int firstNonZero = 1;
        // Example: {0, 0, 3, 1} stops with firstNonZero = 2 and keeps {3, 1}, degree 1. {0, 0, 0}
        // runs up to length and becomes {0}.
        while (firstNonZero < length && coefficients[firstNonZero] == 0) {
            firstNonZero++;
        }
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - firstNonZero];
        this.coefficients = trimmed;
        System.arraycopy(coefficients, firstNonZero, trimmed, 0, trimmed.length);
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GaloisField otherField = other.field;
        // Coefficients are combined with XOR, which is its own inverse, so this one method serves
        // for both addition and subtraction.
        if (this.field.equals(otherField)) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] larger = other.coefficients;
            int[] smaller = this.coefficients;
            // The shorter array is aligned to the low-degree end. For {1, 2, 3} and {5, 6},
            // lengthDiff is 1 and sum[0] copies 1. Then 2^5 = 7 and 3^6 = 5, giving {1, 7, 5}.
            if (smaller.length > larger.length) {
                int[] temp = smaller;
                smaller = larger;
                larger = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = smaller[i - lengthDiff] ^ larger[i];
            }
            // Passing sum through the constructor drops leading zeros left by cancellation: {3, 1}
            // and {3, 4} give {0, 5}, which is stored as {5}.
            return new GenericGFPoly(this.field, sum);
        }
        Checks.fail("GenericGFPolys do not have same GenericGF field");
        return null;
    }

    public final int getDegree() {
        return this.coefficients.length - 1;
    }

    public final boolean isZero() {
        // Checking only index 0 works because trimming leaves {0} as the only array that starts
        // with 0.
        return this.coefficients[0] == 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        if (isZero()) {
            return "0";
        }
        StringBuilder sb = new StringBuilder(getDegree() * 8);
        for (int degree = getDegree(); degree >= 0; degree--) {
            int[] coefficients = this.coefficients;
            int coefficient = coefficients[(coefficients.length - 1) - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(degree == getDegree() ? "-" : " - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                // Coefficient 1 is left out before x but printed for the constant term. So a
                // degree-2 term with coefficient 1 prints as x^2.
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        Assertions2.fail();
                        return null;
                    }
                    // Exponent 0 prints 1 and exponent 1 prints a. For example, a degree-3 term
                    // whose coefficient has log 4 prints as a^4x^3.
                    int exponent = galoisField.logTable[coefficient];
                    if (exponent == 0) {
                        sb.append('1');
                    } else if (exponent == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(exponent);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }
}
