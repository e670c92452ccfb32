// Stand-in for Media3's Util.constrainValue, as the renamed build calls it.
package unnamed;

public final class Bounds {
    private Bounds() {
    }

    public static long constrain(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
