package unnamed;

public final class MenuPreview {
}
