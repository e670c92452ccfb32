package unnamed;

public final class SettingsRow {
}
