package unnamed;

public enum InputRoute {
    PLAYBACK, MENU
}
