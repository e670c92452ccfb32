package unnamed;

/** What SourceResolver.next answers: a ResolveValue with an outcome, or ResolveEmpty.NONE. */
public interface ResolveResult {
}
