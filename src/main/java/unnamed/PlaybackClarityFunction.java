/*
 * Function object that resolves to MediaFormatUtils.extractStandardPlaybackClarityLabel. It tries
 * every pattern in RESOLUTION_TAGS against the string and notes where each pattern first matches.
 * It returns the label of the match that starts earliest, or null when nothing matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;

public final class PlaybackClarityFunction extends
        FunctionRef implements IndexedFunction {
    public static final PlaybackClarityFunction INSTANCE = new PlaybackClarityFunction(1, MediaFormatUtils.class,
            "extractStandardPlaybackClarityLabel",
            "extractStandardPlaybackClarityLabel(Ljava/lang/String;)Ljava/lang/String;", 1);

    public PlaybackClarityFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p1) {
        String label = (String) p1;
        // A null label fails here with NullPointerException.
        label.getClass();
        Iterable patterns = MediaFormatUtils.RESOLUTION_TAGS;
        ArrayList matches = new ArrayList<>();
        Iterator iterator = patterns.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            ValuePair match = null;
            if (!hasNext) {
                break;
            }
            LabelPattern clarityPattern = (LabelPattern) iterator.next();
            Matcher matcher = clarityPattern.regex.pattern.matcher(label);
            RegexMatch result;
            // Only the first occurrence of each pattern is considered.
            if (!matcher.find(0)) {
                result = null;
            } else {
                result = new RegexMatch(matcher, label);
            }
            if (result != null) {
                Matcher found = result.matcher;
                // Only the start index of the match is kept, paired with the pattern's label.
                Integer start = ColorStateHelper.until(found.start(), found.end()).first;
                match = new ValuePair(start, clarityPattern.label);
            }
            if (match != null) {
                matches.add(match);
            }
        }
        // Pick the match that starts earliest in the label.
        Iterator matchIterator = matches.iterator();
        Object earliest;
        if (!matchIterator.hasNext()) {
            earliest = null;
        } else {
            earliest = matchIterator.next();
            if (matchIterator.hasNext()) {
                int earliestStart = ((Number) ((ValuePair) earliest).first).intValue();
                do {
                    Object candidate = matchIterator.next();
                    int candidateStart = ((Number) ((ValuePair) candidate).first).intValue();
                    // The strict comparison keeps the earlier pattern on equal starts. For
                    // example, in "Show 1080p HD", a match at 5 beats one at 11.
                    if (earliestStart > candidateStart) {
                        earliest = candidate;
                        earliestStart = candidateStart;
                    }
                } while (matchIterator.hasNext());
            }
        }
        ValuePair best = (ValuePair) earliest;
        if (best != null) {
            return (String) best.second;
        }
        return null;
    }
}
