/*
 * Builds a catch-up URL for a past programme from a source's template and returns either a
 * CatchupSuccess with the URL or a CatchupFailure with a reason code. The checks run in a fixed
 * order. The programme must have a positive duration, must have ended by nowAt and must fall
 * inside the optional catchupDays window. Then the template is expanded according to its type, and
 * the optional mode may append the result to the live URL. Finally the URL must parse and have a
 * non-empty scheme and host.
 */
package unnamed;

import java.time.Duration;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;

import java.net.URI;
import java.util.Locale;

import kotlin.text.StringsKt;

public abstract class CatchupUrlResolver {
    /**
     * Matches placeholders such as {(b)FORMAT} or ${(e)FORMAT}: an optional dollar sign, b or e in
     * parentheses captured as group 1, and a body with no braces captured as group 2.
     */
    public static final Regex placeholderPattern = new Regex("\\$?\\{\\((b|e)\\)([^{}]+)\\}");

    public static final CatchupResult resolveCatchup(CatchupSource config,
            GuideProgramme programme,
            ZonedDateTime nowAt,
            String liveUrl) {
        String template = config.rawValue;
        ZonedDateTime startAt = programme.startAt;
        ZonedDateTime stopAt = programme.stopAt;
        // Whole seconds between start and stop; a stop earlier than the start gives a negative
        // value.
        long duration = Duration.between(startAt, stopAt).getSeconds();

        // A zero or negative length, for example equal start and stop, is rejected before any
        // other check.
        if (duration <= 0L) {
            return new CatchupFailure("non_positive_programme_duration");
        }
        // Only programmes whose start and stop are both at or before nowAt go on; a programme that
        // is still running or starts later drops to the programme_is_in_future failure at the end.
        if (!startAt.isAfter(nowAt) && !stopAt.isAfter(nowAt)) {
            Integer catchupDays = config.catchupDays;
            // With catchupDays 7 and nowAt at noon on the 10th, any start earlier than noon on the
            // 3rd is rejected; a null catchupDays means there is no window limit.
            if (catchupDays != null && startAt.isBefore(nowAt.minusDays(catchupDays.intValue()))) {
                return new CatchupFailure("programme_outside_catchup_window");
            }

            boolean valid = false;
            String appendedUrl = null;
            String resolveTemplateUrl;
            // Branches on the ordinal of templateType, so reordering that enum's constants changes
            // which expansion is used.
            switch (config.templateType.ordinal()) {
                case 0: {
                    // Type 0 replaces the %Y %m %d %H %M %S tokens with fields of the UTC start,
                    // zero-padded; a start of 2:05:09 UTC gives %H=02, %M=05, %S=09. Matching is
                    // case-sensitive and replaces every occurrence.
                    ZonedDateTime utcStart = startAt.withZoneSameInstant(ZoneOffset.UTC);
                    resolveTemplateUrl = StringsKt.replace(StringsKt.replace(StringsKt.replace(
                            StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "%Y",
                            StringsKt.padStart(String.valueOf(utcStart.getYear()), 4, '0'), false),
                            "%m", StringsKt.padStart(String.valueOf(utcStart.getMonthValue()), 2, '0'), false), "%d",
                            StringsKt.padStart(String.valueOf(utcStart.getDayOfMonth()), 2, '0'), false), "%H",
                            StringsKt.padStart(String.valueOf(utcStart.getHour()), 2, '0'), false), "%M",
                            StringsKt.padStart(String.valueOf(utcStart.getMinute()), 2, '0'), false),
                            "%S", StringsKt.padStart(String.valueOf(utcStart.getSecond()), 2, '0'), false);
                    break;
                }
                case 1: {
                    ZoneOffset offset = ZoneOffset.UTC;
                    // Type 1 puts epoch seconds in {start} and {end} and the length in seconds in
                    // {duration}; a one-hour programme gives a duration of 3600.
                    long startEpochSecond = startAt.withZoneSameInstant(offset).toEpochSecond();
                    long stopEpochSecond = stopAt.withZoneSameInstant(offset).toEpochSecond();
                    resolveTemplateUrl = StringsKt.replace(StringsKt.replace(StringsKt.replace(template, "{start}",
                            String.valueOf(startEpochSecond), false), "{end}",
                            String.valueOf(stopEpochSecond), false), "{duration}", String.valueOf(duration), false);
                    break;
                }
                case 2: {
                    // Type 2 expands the regex placeholders through PlaceholderReplacer, which
                    // gets the programme and the zone of nowAt; the shared holder is read back
                    // afterwards, and a set flag discards the whole expansion.
                    ZoneId toTimeZone = nowAt.getZone();
                    BooleanHolder hasMissingPlaceholder = new BooleanHolder(0);
                    PlaceholderReplacer transform = new PlaceholderReplacer(programme, hasMissingPlaceholder, toTimeZone, 0);
                    resolveTemplateUrl = placeholderPattern.replace(template, transform);
                    if (hasMissingPlaceholder.flag) {
                        resolveTemplateUrl = null;
                    }
                    if (resolveTemplateUrl == null) {
                        return new CatchupFailure("invalid_formatted_template");
                    }
                    break;
                }
                // Type 3 templates are recognised but always rejected.
                case 3:
                    return new CatchupFailure("unsupported_template");
                default:
                    Assertions.unreachable();
                    return null;
            }

            String mode = config.mode;
            String trimmedMode;
            String normalizedMode;
            // The mode is trimmed and lower-cased with Locale.ROOT, so ' Append ' selects append;
            // a null, blank or default mode keeps the expanded template as the final URL.
            if (mode != null && (trimmedMode = StringsKt.trim(mode).toString()) != null) {
                normalizedMode = trimmedMode.toLowerCase(Locale.ROOT);
            } else {
                normalizedMode = null;
            }

            if (normalizedMode != null) {
                switch (normalizedMode) {
                    case "":
                    case "default":
                        break;
                    // Append mode treats the expanded template as a query string to attach to the
                    // live URL, which must be present.
                    case "append":
                        if (liveUrl == null) {
                            return new CatchupFailure("missing_live_url");
                        }
                        String couple = config.replace;
                        replace: {
                            // The optional replace value has the form old,new and is split at its
                            // first comma, then applied to the live URL before appending; with no
                            // comma, or a comma at index 0, appendedUrl stays null and the call
                            // fails with invalid_catchup_replace.
                            if (couple != null && !StringUtils.isEmptyString(couple)) {
                                int comma = StringsKt.indexOf(couple, ',', 0, false);
                                if (comma <= 0) {
                                    break replace;
                                }
                                String first = couple.substring(0, comma);
                                String second = couple.substring(comma + 1);
                                if (first.length() == 0) {
                                    break replace;
                                }
                                // Replaces every occurrence; for example live,timeshift turns
                                // /live/42 into /timeshift/42.
                                liveUrl = StringsKt.replace(liveUrl, first, second, false);
                            }
                            // Leading ? and & are stripped after trimming so the join below
                            // chooses the separator; an empty query also leaves appendedUrl null
                            // and fails with invalid_catchup_replace.
                            String query = StringsKt.trimStart(StringsKt.trim(resolveTemplateUrl).toString(), '?', '&');
                            if (query.length() != 0) {
                                // Any #fragment is split off so the query goes before it, and the
                                // fragment is then re-attached.
                                int hashIndex = StringsKt.indexOf(liveUrl, '#', 0, false);
                                String base;
                                if (hashIndex >= 0) {
                                    base = liveUrl.substring(0, hashIndex);
                                } else {
                                    base = liveUrl;
                                }
                                String fragment = hashIndex >= 0 ? liveUrl.substring(hashIndex) : "";
                                appendedUrl = base + (!StringsKt.endsWith(base, '?', false)
                                        && !StringsKt.endsWith(base, '&', false)
                                        ? StringsKt.contains(base, '?', false) ? "&" : "?"
                                        : "") + query + fragment;
                            }
                        }
                        if (appendedUrl == null) {
                            return new CatchupFailure("invalid_catchup_replace");
                        }
                        resolveTemplateUrl = appendedUrl;
                        break;
                    // Any other non-blank mode fails with unsupported_catchup_mode.
                    default:
                        return new CatchupFailure("unsupported_catchup_mode");
                }
            }

            // A parse error, such as a URISyntaxException for illegal characters, is captured as a
            // ResultFailure instead of propagating, and ends as malformed_url.
            Object parsed;
            try {
                parsed = new URI(resolveTemplateUrl);
            } catch (Throwable t) {
                parsed = new ResultFailure(t);
            }
            if (!(parsed instanceof ResultFailure)) {
                URI uri = (URI) parsed;
                // The URI counts as valid only with both a non-empty scheme and a non-empty host,
                // so a relative path or a hostless form such as mailto: ends as malformed_url.
                String scheme = uri.getScheme();
                if (scheme != null && !StringUtils.isEmptyString(scheme)) {
                    String host = uri.getHost();
                    if (host != null && !StringUtils.isEmptyString(host)) {
                        valid = true;
                    }
                }
                parsed = valid;
            }
            Boolean notValid = Boolean.FALSE;
            return ((Boolean) (parsed instanceof ResultFailure ? notValid : parsed)).booleanValue()
                    ? new CatchupSuccess(resolveTemplateUrl)
                    : new CatchupFailure("malformed_url");
        }
        return new CatchupFailure("programme_is_in_future");
    }
}
