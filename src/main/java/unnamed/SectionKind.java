package unnamed;

/** The settings sections, in the order the settings nav lists them (SettingsPane switches on the ordinal). */
public enum SectionKind {
    SOURCE_MANAGEMENT, PLAYBACK, DEFAULT_EPG, CHANNEL_PRELOAD, THEME, STARTUP, KEY_CUSTOMIZATION, APP_UPDATE,
    HIDDEN_CHANNELS, LANGUAGE, ABOUT
}
