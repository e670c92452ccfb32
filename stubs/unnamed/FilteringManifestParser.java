// Stand-in for Media3's FilteringManifestParser: the manifest keeps only the given streams.
package unnamed;

import java.util.List;

public final class FilteringManifestParser extends ParserBase {
    public final ParserBase parser;
    public final List streamKeys;

    public FilteringManifestParser(ParserBase parser, List streamKeys) {
        this.parser = parser;
        this.streamKeys = streamKeys;
    }
}
