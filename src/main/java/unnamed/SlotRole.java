/*
 * Four roles, declared in the same order as SlotState's values.
 */
package unnamed;

/** A slot's part in the preload plan, mirroring SlotState. */
public enum SlotRole {
    IDLE, ACTIVE, SELECTED, PRELOAD
}
