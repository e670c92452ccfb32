package unnamed;

public final class PlayerState {
}
