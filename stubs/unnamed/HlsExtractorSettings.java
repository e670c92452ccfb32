// Stand-in for Media3's DefaultHlsExtractorFactory settings, as the renamed build sets them.
package unnamed;

public final class HlsExtractorSettings {
    public Object subtitleParserFactory;
    public int extractorFlags;
    public boolean subtitleParsingEnabled;
}
