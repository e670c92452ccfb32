// Stand-in for Kotlin's kotlin.text.Regex: the base that RegexPattern and TextPattern extend.
package unnamed;

import java.util.regex.Pattern;

public class RegexBase {
    public final Pattern pattern;

    public RegexBase(Pattern pattern) {
        this.pattern = pattern;
    }
}
