package unnamed;

public final class PaintSpec {
}
