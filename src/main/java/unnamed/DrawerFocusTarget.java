package unnamed;

public enum DrawerFocusTarget {
    GROUPS,
    CHANNELS
}
