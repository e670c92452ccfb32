package unnamed;

public final class KeyBindings {
}
