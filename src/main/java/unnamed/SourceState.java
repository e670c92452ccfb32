package unnamed;

public final class SourceState {
}
