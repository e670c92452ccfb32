package unnamed;

public final class NavItem {
}
