package unnamed;

public final class DetailAdapter {
}
