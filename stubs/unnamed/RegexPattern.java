// Stand-in for Kotlin's kotlin.text.Regex, as the renamed build calls it.
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern extends RegexBase {
    public RegexPattern(String regex) {
        super(Pattern.compile(regex));
    }

    /** Every match replaced; replacement uses Matcher syntax, so '$' and '\\' in it are special. */
    public String replaceAll(CharSequence input, String replacement) {
        return pattern.matcher(input).replaceAll(replacement);
    }
}
