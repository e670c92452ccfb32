// Stand-in for two androidx.core classes that the renamed build merged under one name:
// FontsContractCompat.FontInfo (uri, ttcIndex, weight, italic, resultCode: one font a provider
// returned) and FontResourcesParserCompat.ProviderResourceEntry (request, fetchStrategy, timeout,
// systemFontFamilyName: a font family to fetch from a provider).
package unnamed;

import android.net.Uri;

public final class ProviderFontEntry implements FontEntry {
    // FontInfo
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;
    public final int resultCode;

    // ProviderResourceEntry
    public final FontRequest request;
    public final int fetchStrategy;
    public final int timeout;
    public final String systemFontFamilyName;

    public ProviderFontEntry(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
        this.resultCode = resultCode;
        this.request = null;
        this.fetchStrategy = 0;
        this.timeout = 0;
        this.systemFontFamilyName = null;
    }

    public ProviderFontEntry(FontRequest request, int fetchStrategy, int timeout, String systemFontFamilyName) {
        this.uri = null;
        this.ttcIndex = 0;
        this.weight = 400;
        this.italic = false;
        this.resultCode = 0;
        this.request = request;
        this.fetchStrategy = fetchStrategy;
        this.timeout = timeout;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
