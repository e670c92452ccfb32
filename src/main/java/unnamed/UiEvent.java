package unnamed;

public final class UiEvent {
}
