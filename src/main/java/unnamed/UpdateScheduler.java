package unnamed;

public final class UpdateScheduler {
}
