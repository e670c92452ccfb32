package unnamed;

public final class SettingsState {
}
