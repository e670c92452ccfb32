package unnamed;

public enum SourceKind {
}
