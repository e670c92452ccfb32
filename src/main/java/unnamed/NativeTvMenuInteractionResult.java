/*
 * Immutable value pairing the focus request a TV menu interaction produced with an optional menu
 * effect. It has value equality, a matching hash and a readable string form.
 */
package unnamed;

public final class NativeTvMenuInteractionResult {
    public final FocusRequest state;
    public final MenuEffect effect;

    public NativeTvMenuInteractionResult(final FocusRequest focusRequest, final MenuEffect effect) {
        // getClass throws a NullPointerException for a null focus request, so state is never null;
        // hashCode depends on this.
        focusRequest.getClass();
        this.state = focusRequest;
        this.effect = effect;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeTvMenuInteractionResult)) {
            return false;
        }
        final NativeTvMenuInteractionResult nativeTvMenuInteractionResult = (NativeTvMenuInteractionResult)o;
        if (!ObjectsUtil.areEqual(this.state, nativeTvMenuInteractionResult.state)) {
            return false;
        }
        // Effects are compared by reference, not with equals.
        if (this.effect != nativeTvMenuInteractionResult.effect) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the state hash with the effect hash (0 when there is no effect) as state * 31 +
        // effect.
        final int hashCode = this.state.hashCode();
        final MenuEffect effect = this.effect;
        int value;
        if (effect == null) {
            value = 0;
        }
        else {
            value = effect.hashCode();
        }
        return hashCode * 31 + value;
    }

    @Override
    public final String toString() {
        return "NativeTvMenuInteractionResult(state=" + this.state + ", effect=" + this.effect + ")";
    }
}
