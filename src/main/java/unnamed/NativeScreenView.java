package unnamed;

public final class NativeScreenView {
}
