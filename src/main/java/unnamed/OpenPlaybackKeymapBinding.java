/*
 * An Action that carries a KeyPress and compares by it.
 */
package unnamed;

import java.util.Objects;

/** Opens the remote-key action page for one press of a key. */
public final class OpenPlaybackKeymapBinding implements Action {
    public final KeyPress binding;

    public OpenPlaybackKeymapBinding(KeyPress binding) {
        this.binding = binding;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and the hash both come from KeyPress, so two instances match only when
        // KeyPress.equals says their bindings match; a null binding equals only another null
        // binding.
        return o instanceof OpenPlaybackKeymapBinding && Objects.equals(binding, ((OpenPlaybackKeymapBinding) o).binding);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(binding);
    }
}
