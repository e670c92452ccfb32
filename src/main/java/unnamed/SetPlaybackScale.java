/*
 * An Action that carries a FitMode. Instances with the same scale, null included, are equal and
 * share a hash; with no toString override, Object's toString is used.
 */
package unnamed;

/** Sets the video scale mode. */
public final class SetPlaybackScale implements Action {
    public final FitMode scale;

    public SetPlaybackScale(FitMode scale) {
        this.scale = scale;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetPlaybackScale && java.util.Objects.equals(scale, ((SetPlaybackScale) o).scale);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(scale);
    }
}
