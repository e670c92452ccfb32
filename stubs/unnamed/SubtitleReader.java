// Stand-in for Media3's SubtitleParser under the name the renamed build's parser factories return;
// SubtitleDecoder is the same parser.
package unnamed;

/**
 * Declares no methods, unlike Media3's SubtitleParser, which declares parse and
 * getCueReplacementBehavior.
 */
public interface SubtitleReader {
}
