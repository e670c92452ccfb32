/*
 * Classifies a raw catch-up source by trying three token styles in a fixed order and returning the
 * first that matches.
 */
package unnamed;

public final class CatchupTemplateParser {
    /**
     * Matches an optional dollar sign, then {(b)...} or {(e)...}, whose body is non-empty and has
     * no braces.
     */
    private static final Regex PLACEHOLDER = new Regex("\\$?\\{\\((b|e)\\)([^{}]+)\\}");
    private static final Regex STRFTIME = new Regex("%[YmdHMS]");

    private CatchupTemplateParser() {
    }

    /** The template type the raw catch-up source uses; placeholders win over the other token kinds. */
    public static CatchupTemplateType detectTemplate(String rawValue) {
        if (PLACEHOLDER.pattern.matcher(rawValue).find()) {
            return CatchupTemplateType.PLACEHOLDERS;
        }
        // Checked before strftime, so "x?s={start}&d=%Y" gives EPOCH_SECONDS.
        if (rawValue.contains("{start}") || rawValue.contains("{end}") || rawValue.contains("{duration}")) {
            return CatchupTemplateType.EPOCH_SECONDS;
        }
        if (STRFTIME.pattern.matcher(rawValue).find()) {
            return CatchupTemplateType.STRFTIME;
        }
        return CatchupTemplateType.UNSUPPORTED;
    }
}
