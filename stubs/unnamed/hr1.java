// Stand-in for Kotlin's kotlin.text.Regex, under the leftover name the shrunk build gives it.
package unnamed;

import java.util.regex.Pattern;

public class hr1 {
    public final Pattern pattern;

    public hr1(Pattern pattern) {
        this.pattern = pattern;
    }
}
