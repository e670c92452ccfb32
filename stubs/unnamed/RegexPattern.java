// Stand-in for Kotlin's kotlin.text.Regex, as the renamed build calls it.
package unnamed;

import java.util.regex.Pattern;

public final class RegexPattern extends hr1 {
    public RegexPattern(String regex) {
        super(Pattern.compile(regex));
    }
}
