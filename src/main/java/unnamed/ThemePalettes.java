package unnamed;

/**
 * Holds the two fixed colour palettes and picks one from a theme mode and a fallback dark flag.
 */
public abstract class ThemePalettes {
    /**
     * Both palettes pass 34 positional ints, and each position must mean the same thing in both.
     */
    public static final ColorPalette DARK_PALETTE = new ColorPalette(-15262170, 856692770, 553648127, 822083583, -985864, -2958877, -4931895, -4931895, -6773839, -1183758, -15657701, -854793, -15657701, -11840157, -737736435, 1108877352, -1976551613, -1446414, -5063994, -8484972, 419430399, -1473761222, 1714699334, 1714699334, -1512465, -8550764, 857744942, -1512465, -15657701, -10656656, -9127937, 1718925311, 1035255497, 647537585);
    public static final ColorPalette LIGHT_PALETTE = new ColorPalette(-1, 251658240, 520093696, 855638016, -16777216, -15658735, -12632250, -12632250, -9342598, -657931, -16777216, -8635667, -1, -1185282, -218103809, 335544320, 779893485, -16777216, -12632250, -9342598, 520093696, 335544320, 251658240, 1719417581, 1719417581, -6511697, -2139342099, -8635667, -1, -1185282, -8635667, 1719417581, 855638016, 520093696);
    /**
     * Initial palette, chosen when the class loads and replaceable at runtime.
     */
    public static ColorPalette current = paletteFor(ThemeMode.DARK, false);

    /**
     * Ordinal 0 always gives the dark palette and ordinal 1 always the light one. For ordinal 2,
     * the caller's dark flag decides. Any other ordinal goes to Assertions.noWhenBranchMatched.
     */
    public static final ColorPalette paletteFor(ThemeMode theme, boolean dark) {
        theme.getClass();
        int ordinal = theme.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
            } else {
                dark = false;
            }
        } else {
            dark = true;
        }
        if (dark) {
            return DARK_PALETTE;
        }
        return LIGHT_PALETTE;
    }
}
