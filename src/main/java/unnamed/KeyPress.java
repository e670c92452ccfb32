package unnamed;

public final class KeyPress {
}
