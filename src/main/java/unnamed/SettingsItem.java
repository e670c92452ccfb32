package unnamed;

public final class SettingsItem {
}
