/*
 * An immutable record of one slot for preload planning; a null role is refused at construction.
 */
package unnamed;

/** One player slot as the preload planner sees it: its index, role, what it holds, and whether a context switch reserved it. */
public final class SlotPlan {
    public final int index;
    public final SlotRole role;
    public final PreloadKey key;
    public final boolean reserved;

    public SlotPlan(int index, SlotRole role, PreloadKey key, boolean reserved) {
        // getClass on a null role throws NullPointerException here, before any field is set.
        role.getClass();
        this.index = index;
        this.role = role;
        this.key = key;
        this.reserved = reserved;
    }
}
