// Stand-in for the next-value step of Kotlin's generateSequence over regex matches, as the renamed
// build calls it.
package unnamed;

public final class SequenceOps {
    public static final SequenceOps NEXT = new SequenceOps();

    public Object invoke(Object match) {
        return ((RegexMatcher) match).nextMatch();
    }
}
