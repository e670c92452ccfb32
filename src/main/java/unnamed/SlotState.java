package unnamed;

public enum SlotState {
    IDLE, PRELOAD, SELECTED, ACTIVE
}
