package unnamed;

public final class ResolvedSource {
}
