package unnamed;

public final class SourceDraft {
}
