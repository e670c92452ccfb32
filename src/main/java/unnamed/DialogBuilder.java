package unnamed;

public final class DialogBuilder {
}
