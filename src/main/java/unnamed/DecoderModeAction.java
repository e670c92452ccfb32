/*
 * A settings action that carries one AutoMode and compares by it.
 */
package unnamed;

import java.util.Objects;

/** A settings row that picks this AutoMode value. */
public final class DecoderModeAction implements Action {
    public final AutoMode mode;

    public DecoderModeAction(AutoMode mode) {
        // A null mode throws NullPointerException here.
        mode.getClass();
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        // Two actions are equal when their modes are the same reference, and hashCode follows the
        // mode.
        return o instanceof DecoderModeAction && (((DecoderModeAction) o).mode == mode);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mode);
    }

    @Override
    public String toString() {
        return "DecoderModeAction(mode=" + mode + ")";
    }
}
