package unnamed;

public final class UpdateResult {
}
