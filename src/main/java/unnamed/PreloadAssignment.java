/*
 * Immutable pairing of a slot index with its target; neither the index range nor a null target is
 * checked.
 */
package unnamed;

/** A preload target given to the player slot at index. */
public final class PreloadAssignment {
    public final int index;
    public final PreloadTarget target;

    public PreloadAssignment(int index, PreloadTarget target) {
        this.index = index;
        this.target = target;
    }
}
