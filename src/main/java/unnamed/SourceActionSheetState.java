package unnamed;

public final class SourceActionSheetState {
}
