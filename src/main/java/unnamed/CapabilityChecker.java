/*
 * Contract to test, score and resolve a SubtitleReader for a Format2, with a shared DEFAULT
 * constant.
 */
package unnamed;

public interface CapabilityChecker {
    public static final MediaComponentFactory DEFAULT = new MediaComponentFactory(11);

    SubtitleReader resolve(Format2 format);

    boolean accepts(Format2 format);

    int score(Format2 format);
}
