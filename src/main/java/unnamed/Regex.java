/*
 * Wraps one compiled Pattern with helpers for whole-input matching and for replacing every match,
 * either with a fixed replacement string or with per-match text from a callback.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {

    public final Pattern pattern;

    public Regex(String input) {
        Pattern compile = Pattern.compile(input);
        compile.getClass();
        this.pattern = compile;
    }

    // the option argument is ignored; case-insensitive unicode matching is always used
    public Regex(String input, int option){
        Pattern compile = Pattern.compile(input, 66);
        compile.getClass();
        this.pattern = compile;
    }

    public final boolean matches(CharSequence input) {
        input.getClass();
        // The whole input must fit the pattern; a partial match returns false.
        return pattern.matcher(input).matches();
    }

    public final String replace(CharSequence input, ActionCallback transform) {
        Matcher matcher = pattern.matcher(input);
        matcher.getClass();
        RegexMatcher match;
        // With no match, the input is returned as a string without building a copy.
        if (!matcher.find(0)) {
            match = null;
        } else {
            match = new RegexMatcher(matcher, input);
        }
        if (match == null) {
            return input.toString();
        }

        int length = input.length();
        StringBuilder sb = new StringBuilder(length);
        int lastIndex = 0;
        do {
            Matcher current = match.matcher;
            int start = current.start();
            int end = current.end();

            // Copies the text between the previous match and this one, then appends the callback's
            // result for the match.
            sb.append(input, lastIndex, DebugLog.rangeUntil(start, end).first);
            sb.append((CharSequence) transform.invoke(match));
            lastIndex = DebugLog.rangeUntil(current.start(), current.end()).last + 1;

            match = match.nextMatch();
        } while (lastIndex < length && match != null);
        if (lastIndex < length) {
            sb.append(input, lastIndex, length);
        }

        return sb.toString();
    }

    public final String replace(String input, String replacement) {
        input.getClass();
        // In replacement, dollar signs and backslashes act as group references and escapes, not
        // literal text.
        String replaceAll = pattern.matcher(input).replaceAll(replacement);
        replaceAll.getClass();
        return replaceAll;
    }

    @Override
    public String toString() {
        String text = pattern.toString();
        text.getClass();
        return text;
    }
}
