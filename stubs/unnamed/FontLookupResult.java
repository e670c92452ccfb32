// Stand-in for androidx.core's FontsContractCompat.FontFamilyResult: a font provider's answer, its
// status (0 found, 1 the provider's certificates did not match) and the fonts it gave.
package unnamed;

public final class FontLookupResult {
    public final int statusCode;
    public final ProviderFontEntry[] fonts;
    public final int kind;

    public FontLookupResult(int statusCode, ProviderFontEntry[] fonts, int kind) {
        this.statusCode = statusCode;
        this.fonts = fonts;
        this.kind = kind;
    }
}
