// Stand-in for Media3's Timeline.Period, as the renamed build calls it.
package unnamed;

public class WindowInfo {
    public Object id;
    public Object uid;
    public int windowIndex;
    public long durationUs = -9223372036854775807L;
    public long positionInWindowUs;
    public boolean isPlaceholder;

    public WindowInfo() {
    }

    public WindowInfo set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = false;
        return this;
    }

    public long getDurationMs() {
        return durationUs == -9223372036854775807L ? durationUs : durationUs / 1000;
    }
}
