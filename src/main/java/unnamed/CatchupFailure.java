package unnamed;

public final class CatchupFailure {
}
