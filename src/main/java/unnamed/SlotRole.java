package unnamed;

public enum SlotRole {
    IDLE, PRELOAD, SELECTED, ACTIVE
}
