package unnamed;

public final class UpdateTask {
}
