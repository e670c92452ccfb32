/*
 * Value describing how the video layout is shown: whether it is visible, its horizontal
 * translation, and whether the player is bound to the view. Equality and hashing cover all three
 * fields.
 */
package unnamed;

public final class VideoLayoutPresentation {
    public final boolean visible;
    public final float translationX;
    public final boolean bindsPlayerToView;

    public VideoLayoutPresentation(boolean visible, float translationX, boolean bindsPlayerToView) {
        this.visible = visible;
        this.translationX = translationX;
        this.bindsPlayerToView = bindsPlayerToView;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoLayoutPresentation)) return false;
        VideoLayoutPresentation that = (VideoLayoutPresentation) other;
        if (this.visible != that.visible) return false;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches floatToIntBits in hashCode.
        if (Float.compare(this.translationX, that.translationX) != 0) return false;
        if (this.bindsPlayerToView != that.bindsPlayerToView) return false;
        return true;
    }

    public final int hashCode() {
        // Uses the Boolean.hashCode values 1231 and 1237 with multiplier 31; visible, translationX
        // 0 and bound gives (0 + 1231*31)*31 + 1231 = 1184222.
        int result = visible ? 1231 : 1237;
        result = (Float.floatToIntBits(this.translationX) + (result * 31)) * 31;
        return result + (bindsPlayerToView ? 1231 : 1237);
    }

    public final String toString() {
        // The label reads LibVlcVideoLayoutPresentation and isVisible, not the class and field
        // names.
        StringBuilder sb = new StringBuilder("LibVlcVideoLayoutPresentation(isVisible=");
        sb.append(this.visible);
        sb.append(", translationX=");
        sb.append(this.translationX);
        sb.append(", bindsPlayerToView=");
        sb.append(this.bindsPlayerToView);
        sb.append(")");
        return sb.toString();
    }
}
