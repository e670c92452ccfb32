/*
 * Tests up to four comparisons against one flags mask: firstValue against firstBound and then
 * secondBound, then secondValue against firstBound and then secondBound, each comparison in its
 * own 4-bit group from the lowest up. A group whose bits are all zero skips that comparison. Any
 * enabled comparison whose outcome bit is missing ends the match with false, so flags of 0 always
 * match.
 */
package unnamed;

public final class ComparisonFlagMatcher {
    public int firstBound;
    public int firstValue;
    public int flags;
    public int secondBound;
    public int secondValue;

    // Each 4-bit group of flags lists the accepted outcomes (greater = 1, equal = 2, less = 4) of one comparison.
    public boolean matches() {
        // Starts at the equal code because the last block below only overwrites it for greater or
        // less.
        int outcome = 2;
        if ((this.flags & 7) != 0) {
            int value = this.firstValue;
            int bound = this.firstBound;
            int comparison = value > bound ? 1 : value == bound ? 2 : 4;
            if ((this.flags & comparison) == 0) {
                return false;
            }
        }
        if ((this.flags & 112) != 0) {
            int value = this.firstValue;
            int bound = this.secondBound;
            // Shifting by 4 moves the outcome into the second group; for example value 5 and bound
            // 3 give 1, shifted to 16, which must be set in flags.
            if ((((value > bound ? 1 : value == bound ? 2 : 4) << 4) & this.flags) == 0) {
                return false;
            }
        }
        if ((this.flags & 1792) != 0) {
            int value = this.secondValue;
            int bound = this.firstBound;
            if ((((value > bound ? 1 : value == bound ? 2 : 4) << 8) & this.flags) == 0) {
                return false;
            }
        }
        // Example: flags 8192 (2 shifted by 12) with the lower groups zero passes only when
        // secondValue equals secondBound.
        if ((this.flags & 28672) != 0) {
            int value = this.secondValue;
            int bound = this.secondBound;
            if (value > bound) {
                outcome = 1;
            } else if (value != bound) {
                outcome = 4;
            }
            if ((this.flags & (outcome << 12)) == 0) {
                return false;
            }
        }
        return true;
    }
}
