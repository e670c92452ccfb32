package unnamed;

/** The display's size in pixels and its density. */
public final class ScreenMetrics {
    public final int widthPx;
    public final int heightPx;
    public final float density;

    public ScreenMetrics(int widthPx, int heightPx, float density) {
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.density = density;
    }

    public boolean isLandscape() {
        return widthPx >= heightPx;
    }
}
