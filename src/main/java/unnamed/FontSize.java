package unnamed;

public enum FontSize {
}
