// Stand-in for androidx.core's FontResourcesParserCompat.FontFamilyFilesResourceEntry: a font family
// given as font files in the app's resources.
package unnamed;

public final class FontFamilyEntries implements FontEntry {
    public final FontFileEntry[] entries;

    public FontFamilyEntries(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
