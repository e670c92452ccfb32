// Stand-in for androidx.core's FontResourcesParserCompat.FamilyResourceEntry: a parsed font family,
// either a provider request (ProviderFontEntry) or a list of font files (FontFamilyEntries).
package unnamed;

public interface FontEntry {
}
