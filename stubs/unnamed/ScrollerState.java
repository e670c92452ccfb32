// Stand-in for AndroidX AutoScrollHelper's ClampedScroller, as the renamed build calls it: the ramp of an auto-scroll.
package unnamed;

public final class ScrollerState {
    public int rampUpMs = 500;
    public long startMs = Long.MIN_VALUE;
    /** When the scroll was asked to stop; -1 while it runs. */
    public long endMs = -1L;
    /** When the last scroll delta was taken. */
    public long lastMs;
    /** The ramp value reached when the stop was asked; 0.5 when the ramp-up is complete. */
    public float progress;
    /** The ramp-down time, in ms. */
    public int durationMs = 500;
    /** The vertical target velocity; its sign is the scroll direction. */
    public float velocityScale;

    /**
     * The ramp at now: 0 to 0.5 over the ramp-up, then from 1 - progress up to 1 over the ramp-down
     * after a stop.
     */
    public float progressAt(long now) {
        if (now < startMs) {
            return 0.0f;
        }
        if (endMs < 0 || now < endMs) {
            return 0.5f * clamp((now - startMs) / (float) rampUpMs);
        }
        return (1.0f - progress) + progress * clamp((now - endMs) / (float) durationMs);
    }

    private static float clamp(float value) {
        return value < 0.0f ? 0.0f : Math.min(value, 1.0f);
    }
}
