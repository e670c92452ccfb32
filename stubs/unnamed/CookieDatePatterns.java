// Stand-in for the date-token patterns of OkHttp's Cookie parser, as the renamed build calls them.
package unnamed;

import java.util.regex.Pattern;

public final class CookieDatePatterns {
    public static final Pattern YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*");
    /** Each month takes four characters, so indexOf / 4 gives its number from 0. */
    public static final Pattern MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*");
    public static final Pattern DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*");
    public static final Pattern TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*");

    private CookieDatePatterns() {
    }
}
