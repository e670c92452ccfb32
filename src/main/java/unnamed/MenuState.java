package unnamed;

public final class MenuState {
}
