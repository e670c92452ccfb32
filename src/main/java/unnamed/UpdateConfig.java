package unnamed;

public final class UpdateConfig {
}
