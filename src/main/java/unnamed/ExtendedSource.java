/*
 * Subtype of Source that adds no members and fits wherever a Source is expected.
 */
package unnamed;

public interface ExtendedSource extends Source {
}
