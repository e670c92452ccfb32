// Stand-in for Kotlin's kotlin.text.Regex with an option, as the renamed build calls it.
package unnamed;

import java.util.regex.Pattern;

public final class TextPattern extends RegexBase {
    /** Like Regex(String, int): the option is not read; matching is case-insensitive, unicode-aware. */
    public TextPattern(String regex, int option) {
        super(Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE));
    }
}
