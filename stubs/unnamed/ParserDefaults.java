// Stand-in for Media3's SubtitleParser.Factory.UNSUPPORTED, as the renamed build calls it.
package unnamed;

import androidx.media3.extractor.text.SubtitleParser;

public final class ParserDefaults {
    public static final SubtitleParser.Factory DEFAULT = SubtitleParser.Factory.UNSUPPORTED;

    private ParserDefaults() {
    }
}
