package unnamed;

public final class DefaultProvider {
}
