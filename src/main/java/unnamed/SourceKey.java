package unnamed;

public final class SourceKey {
}
