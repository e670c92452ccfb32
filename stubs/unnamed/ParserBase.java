// Stand-in for Media3's ParsingLoadable.Parser of DASH manifests, as the renamed build calls it.
package unnamed;

/**
 * Declares no parse method, unlike ParsingLoadable.Parser.
 */
public abstract class ParserBase {
}
