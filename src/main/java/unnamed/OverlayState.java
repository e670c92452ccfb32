package unnamed;

public final class OverlayState {
}
