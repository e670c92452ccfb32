package unnamed;

public final class PlayerSlot {
}
