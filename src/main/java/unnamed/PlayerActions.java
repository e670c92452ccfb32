package unnamed;

public final class PlayerActions {
}
