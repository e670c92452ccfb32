package unnamed;

/**
 * Outcome of looking up a channel's guide: no guide, more than one candidate, or one MatchedGuide.
 */
public interface MatchResult {
}
