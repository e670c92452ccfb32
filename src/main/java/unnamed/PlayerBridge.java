package unnamed;

public final class PlayerBridge {
}
