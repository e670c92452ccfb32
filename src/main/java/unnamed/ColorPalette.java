/*
 * Stores one theme's colours as ints, filled from 34 constructor arguments. The remaining fields
 * are aliases that copy one of those arguments, so every view reading its own name gets the same
 * value and a palette change reaches all of them. The palette is immutable, so a theme switch
 * means picking another instance.
 */
package unnamed;

/**
 * The colours of one theme (dark or light), in the order ThemePalettes lists them. Several views
 * name the same colour differently; those names are kept as copies of it.
 */
public final class ColorPalette {
    public final int background;
    public final int scrim;
    public final int divider;
    public final int focusOutline;
    public final int textPrimary;
    public final int text;
    public final int textSecondary;
    public final int subtext;
    public final int hint;
    public final int selectedBackground;
    public final int selectedText;
    public final int accentText;
    public final int onAccentText;
    public final int selectedSubtext;
    public final int panelBackground;
    public final int chipColor;
    public final int inputColor;
    public final int iconTint;
    public final int timeAxisColor;
    public final int timeAxisMuted;
    public final int progressTrack;
    public final int cardBackground;
    public final int badgeBackground;
    public final int badgeFocused;
    public final int badgeText;
    public final int placeholder;
    public final int artworkBackground;
    public final int highlightText;
    public final int surface;
    public final int mutedIcon;
    public final int progressColor;
    public final int focusBackground;
    public final int disabledText;
    public final int disabledSubtext;
    public final int primaryText;
    public final int textColor;
    public final int headingText;
    public final int inputText;
    public final int secondaryText;
    public final int secondaryTextColor;
    public final int dividerColor;
    public final int panelColor;
    public final int surfaceColor;
    public final int hintColor;
    public final int playedColor;

    public final int checkedColor;
    public final int checkedAccent;
    public final int disabledColor;
    public final int disabledAccent;
    public final int primaryColor;
    public final int secondaryColor;
    public final int defaultAccent;
    /**
     * Every argument is an int passed by position, so swapping two still compiles and silently
     * exchanges colours. The order here must match the order ThemePalettes passes them in.
     */
    public ColorPalette(int background, int scrim, int divider, int focusOutline, int textPrimary, int text,
            int textSecondary, int subtext, int hint, int selectedBackground, int selectedText, int accentText,
            int onAccentText, int selectedSubtext, int panelBackground, int chipColor, int inputColor, int iconTint,
            int timeAxisColor, int timeAxisMuted, int progressTrack, int cardBackground, int badgeBackground,
            int badgeFocused, int badgeText, int placeholder, int artworkBackground, int highlightText, int surface,
            int mutedIcon, int progressColor, int focusBackground, int disabledText, int disabledSubtext) {
        this.background = background;
        this.scrim = scrim;
        this.divider = divider;
        this.focusOutline = focusOutline;
        this.textPrimary = textPrimary;
        this.text = text;
        this.textSecondary = textSecondary;
        this.subtext = subtext;
        this.hint = hint;
        this.selectedBackground = selectedBackground;
        this.selectedText = selectedText;
        this.accentText = accentText;
        this.onAccentText = onAccentText;
        this.selectedSubtext = selectedSubtext;
        this.panelBackground = panelBackground;
        this.chipColor = chipColor;
        this.inputColor = inputColor;
        this.iconTint = iconTint;
        this.timeAxisColor = timeAxisColor;
        this.timeAxisMuted = timeAxisMuted;
        this.progressTrack = progressTrack;
        this.cardBackground = cardBackground;
        this.badgeBackground = badgeBackground;
        this.badgeFocused = badgeFocused;
        this.badgeText = badgeText;
        this.placeholder = placeholder;
        this.artworkBackground = artworkBackground;
        this.highlightText = highlightText;
        this.surface = surface;
        this.mutedIcon = mutedIcon;
        this.progressColor = progressColor;
        this.focusBackground = focusBackground;
        this.disabledText = disabledText;
        this.disabledSubtext = disabledSubtext;
        // The alias fields start here. primaryText, textColor, headingText and inputText repeat
        // textPrimary, and secondaryText and secondaryTextColor repeat textSecondary.
        // dividerColor, panelColor, surfaceColor and hintColor repeat divider, panelBackground,
        // surface and hint.
        this.primaryText = textPrimary;
        this.textColor = textPrimary;
        this.headingText = textPrimary;
        this.inputText = textPrimary;
        this.secondaryText = textSecondary;
        this.secondaryTextColor = textSecondary;
        this.dividerColor = divider;
        this.panelColor = panelBackground;
        this.surfaceColor = surface;
        this.hintColor = hint;
        // playedColor, checkedColor and checkedAccent all take progressColor, so played and
        // checked marks cannot differ from progress without a new argument.
        this.playedColor = progressColor;
        this.checkedColor = progressColor;
        this.checkedAccent = progressColor;
        // The disabled aliases follow disabledText and disabledSubtext respectively.
        this.disabledColor = disabledText;
        this.disabledAccent = disabledSubtext;
        // primaryColor and secondaryColor repeat the primary and secondary text colours, and
        // defaultAccent reuses hint.
        this.primaryColor = textPrimary;
        this.secondaryColor = textSecondary;
        this.defaultAccent = hint;
    }
}
