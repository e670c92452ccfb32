package unnamed;

public enum VideoOutputKind {
    NONE, SURFACE, TEXTURE, BLOCKED
}
