// Stand-in for Media3's DashManifestParser as the app builds it for a DASH source.
package unnamed;

public final class ManifestParser extends ParserBase {
}
