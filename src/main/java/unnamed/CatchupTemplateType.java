/*
 * Lists the catch-up template styles, with UNSUPPORTED as the parser's result when nothing
 * matches.
 */
package unnamed;

/**
 * How a catch-up template is filled; CatchupUrlResolver switches on this order: strftime-style
 * %Y%m%d%H%M%S tokens, {start}/{end}/{duration} epoch seconds, {(b)...}/{(e)...} placeholders.
 */
public enum CatchupTemplateType {
    STRFTIME,
    EPOCH_SECONDS,
    PLACEHOLDERS,
    UNSUPPORTED
}
