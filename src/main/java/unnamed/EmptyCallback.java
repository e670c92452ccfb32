package unnamed;

public final class EmptyCallback {
}
