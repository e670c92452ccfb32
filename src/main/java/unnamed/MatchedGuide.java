/*
 * A match result that carries the programme guide matched for a channel. Equality, hashing and
 * text all go through the guide, which must be non-null.
 */
package unnamed;

public final class MatchedGuide implements MatchResult {
    public final ChannelEpg guide;

    public MatchedGuide(ChannelEpg guide) {
        // Null is rejected with a NullPointerException before the field is set.
        guide.getClass();
        this.guide = guide;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MatchedGuide)) return false;
        MatchedGuide that = (MatchedGuide) other;
        return ObjectsUtil.areEqual(this.guide, that.guide);
    }

    @Override
    public int hashCode() {
        return this.guide.hashCode();
    }

    @Override
    public String toString() {
        return "Matched(guide=" + this.guide + ")";
    }
}
