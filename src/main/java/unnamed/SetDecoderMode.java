/*
 * An Action that carries an AutoMode. Equality and hash follow the mode alone, so two actions with
 * the same mode, or both with null, are equal.
 */
package unnamed;

/** Sets the decoder mode. */
public final class SetDecoderMode implements Action {
    public final AutoMode mode;

    public SetDecoderMode(AutoMode mode) {
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SetDecoderMode && java.util.Objects.equals(mode, ((SetDecoderMode) o).mode);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mode);
    }
}
