package unnamed;

public final class CatchupSource {
}
