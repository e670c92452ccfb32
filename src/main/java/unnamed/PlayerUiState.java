package unnamed;

public final class PlayerUiState {
}
