package unnamed;

public enum SectionKind {
    SOURCE_MANAGEMENT, DEFAULT_EPG, PLAYBACK, KEY_CUSTOMIZATION, THEME
}
