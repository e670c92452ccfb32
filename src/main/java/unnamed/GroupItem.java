package unnamed;

public final class GroupItem {
}
