package unnamed;

public final class NavAdapter {
}
