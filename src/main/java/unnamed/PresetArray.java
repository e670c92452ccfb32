/*
 * Holds the preset handlers in the order they were passed, keeping the varargs array itself.
 */
package unnamed;

public final class PresetArray {
    public final PresetHandler[] handlers;

    public PresetArray(PresetHandler... preset) {
        this.handlers = preset;
    }
}
