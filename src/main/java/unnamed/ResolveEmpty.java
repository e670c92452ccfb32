/*
 * A single-constant enum, so NONE is the one empty result.
 */
package unnamed;

/** The resolver's answer when there is no other source to move to. */
public enum ResolveEmpty implements ResolveResult {
    NONE
}
